package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

/**
 * The ad ids start empty and num_load_ad starts at 0.
 */
public class ConfigAdmob {
    @JsonKey("banner")
    public String banner = "";
    @JsonKey("inter")
    public String inter = "";
    @JsonKey("num_load_ad")
    public int num_load_ad = 0;
}
