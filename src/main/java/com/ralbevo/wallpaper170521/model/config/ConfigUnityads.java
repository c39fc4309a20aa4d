package com.ralbevo.wallpaper170521.model.config;

import androids.JsonName;

public class ConfigUnityads {
    /**
     * Starts as an empty string rather than null, so a null check alone will not catch an unset
     * id.
     */
    @JsonName("app_id")
    public String app_id = "";
    @JsonName("inter")
    public String inter = "";
}
