/*
 * Four ad id strings read from JSON keys testid, banner, banner_rec and inter, each empty by
 * default.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigFAN {
    @SerializedName("testid")
    public String testid = "";
    @SerializedName("banner")
    public String banner = "";
    @SerializedName("banner_rec")
    public String banner_rec = "";
    @SerializedName("inter")
    public String inter = "";
}
