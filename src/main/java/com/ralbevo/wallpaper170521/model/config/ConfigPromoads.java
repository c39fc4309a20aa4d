package com.ralbevo.wallpaper170521.model.config;

import androids.JsonKey;

public class ConfigPromoads {


    /**
     * Promo is a non-static inner class, so each instance needs an enclosing ConfigPromoads.
     */
    public class Promo {
        @JsonKey("num_of_episode")
        public int num_of_episode = 5;
        @JsonKey("url")
        public String url = "";
        @JsonKey("icon")
        public String icon = "";
        /**
         * The field is spelled packagee because package is a Java keyword.
         */
        @JsonKey("package")
        public String packagee;

    }

    @JsonKey("promo_native")
    public Promo promo_native = new Promo();
    @JsonKey("promo_banner")
    public Promo promo_banner = new Promo();
    @JsonKey("promo_dialog")
    public Promo promo_dialog = new Promo();
}
