/*
 * App status and info strings read from JSON. When the app_status key is absent, the status stays
 * ONLINE; Gson matches the status by its constant name.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigApp {

    public enum AppStatus {
        ONLINE, DEMO, UPDATE, MAINTENANCE
    }

    @SerializedName("app_status")
    public AppStatus app_status = AppStatus.ONLINE;

    @SerializedName("app_info_title")
    public String app_info_title = "";
    @SerializedName("app_info_desc")
    public String app_info_desc = "";
    @SerializedName("app_info_url")
    public String app_info_url = "";
    @SerializedName("app_img")
    public String app_img = "";
}
