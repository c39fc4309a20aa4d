/*
 * Ad settings read from JSON keys banner, inter and num_load_ad; absent keys keep the empty or
 * zero defaults.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigAdmob {
    @SerializedName("banner")
    public String banner = "";
    @SerializedName("inter")
    public String inter = "";
    @SerializedName("num_load_ad")
    public int num_load_ad = 0;
}
