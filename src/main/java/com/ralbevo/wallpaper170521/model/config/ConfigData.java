/*
 * The root of the app's configuration, parsed from JSON by Gson with one field per section key.
 * Every section except config_site is pre-built, so a missing key still yields that section's
 * defaults.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigData {
    @SerializedName("config_app")
    public ConfigApp config_app = new ConfigApp();
    @SerializedName("config_unityads")
    public ConfigUnityads configUnityads = new ConfigUnityads();
    @SerializedName("config_ironsource")
    public ConfigIronsource config_ironsource = new ConfigIronsource();
    @SerializedName("config_promoads")
    public ConfigPromoads config_promoads = new ConfigPromoads();
    /**
     * This stays null unless the JSON has a config_site object.
     */
    @SerializedName("config_site")
    public ConfigSite config_site = null;
    @SerializedName("config_fan")
    public ConfigFAN configFAN = new ConfigFAN();
    @SerializedName("config_admob")
    public ConfigAdmob configAdmob = new ConfigAdmob();
    @SerializedName("premium")
    public ConfigPremium premium = new ConfigPremium();
    /**
     * This is also null when absent, since it has no initializer.
     */
    @SerializedName("name_databases")
    public String name_databases;
}
