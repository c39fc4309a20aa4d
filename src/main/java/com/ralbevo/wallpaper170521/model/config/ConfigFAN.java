package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

/**
 * Every id starts as an empty string rather than null.
 */
public class ConfigFAN {
    @JsonKey("testid")
    public String testid = "";
    @JsonKey("banner")
    public String banner = "";
    @JsonKey("banner_rec")
    public String banner_rec = "";
    @JsonKey("inter")
    public String inter = "";
}
