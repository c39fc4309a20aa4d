/*
 * Three promo entries (native, banner and dialog), each a Promo read from its own JSON key and
 * pre-built so absent keys keep defaults.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigPromoads {


    /**
     * num_of_episode defaults to 5. The JSON key "package" fills packagee, because package is a
     * Java keyword, and it stays null if absent.
     */
    public class Promo {
        @SerializedName("num_of_episode")
        public int num_of_episode = 5;
        @SerializedName("url")
        public String url = "";
        @SerializedName("icon")
        public String icon = "";
        @SerializedName("package")
        public String packagee;

    }

    @SerializedName("promo_native")
    public Promo promo_native = new Promo();
    @SerializedName("promo_banner")
    public Promo promo_banner = new Promo();
    @SerializedName("promo_dialog")
    public Promo promo_dialog = new Promo();
}
