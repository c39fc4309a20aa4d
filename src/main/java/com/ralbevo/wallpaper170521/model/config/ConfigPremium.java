package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

/**
 * These are primitive floats, so each is 0.0 until set.
 */
public class ConfigPremium {
    @JsonKey("for30")
    public float for30;
    @JsonKey("for60")
    public float for60;
    @JsonKey("for90")
    public float for90;
}
