package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

public class ConfigApp {

    public enum AppStatus {
        ONLINE, DEMO, UPDATE, MAINTENANCE
    }

    /**
     * app_status starts as ONLINE until a config value replaces it.
     */
    @JsonKey("app_status")
    public AppStatus app_status = AppStatus.ONLINE;

    @JsonKey("app_info_title")
    public String app_info_title = "";
    @JsonKey("app_info_desc")
    public String app_info_desc = "";
    @JsonKey("app_info_url")
    public String app_info_url = "";
    @JsonKey("app_img")
    public String app_img = "";
}
