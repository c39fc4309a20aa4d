/*
 * Three floats read from keys for30, for60 and for90; absent keys leave 0.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigPremium {
    @SerializedName("for30")
    public float for30;
    @SerializedName("for60")
    public float for60;
    @SerializedName("for90")
    public float for90;
}
