package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

public class ConfigIronsource {
    /**
     * app_key starts as an empty string, not null.
     */
    @JsonKey("app_key")
    public String app_key = "";
}
