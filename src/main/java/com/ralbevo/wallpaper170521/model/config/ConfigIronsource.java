/*
 * Holds one app_key string from JSON, empty when the key is absent.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigIronsource {
    @SerializedName("app_key")
    public String app_key = "";
}
