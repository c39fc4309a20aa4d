package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

public class ConfigData {
    @JsonKey("config_app")
    public ConfigApp config_app = new ConfigApp();
    @JsonKey("config_unityads")
    public ConfigUnityads configUnityads = new ConfigUnityads();
    @JsonKey("config_ironsource")
    public ConfigIronsource config_ironsource = new ConfigIronsource();
    @JsonKey("config_promoads")
    public ConfigPromoads config_promoads = new ConfigPromoads();
    @JsonKey("config_site")
    public ConfigSite config_site = null;
    @JsonKey("config_fan")
    public ConfigFAN configFAN = new ConfigFAN();
    @JsonKey("config_admob")
    public ConfigAdmob configAdmob = new ConfigAdmob();
    @JsonKey("premium")
    public ConfigPremium premium = new ConfigPremium();
    @JsonKey("name_databases")
    public String name_databases;
}
