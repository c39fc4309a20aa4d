/*
 * Holds two strings for the keys app_id and inter. Each starts empty rather than null.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigUnityads {
    @SerializedName("app_id")
    public String app_id = "";
    @SerializedName("inter")
    public String inter = "";
}
