/*
 * A plain holder for a title and three URL strings.
 */
package com.ralbevo.wallpaper170521.model;

public class MyVideo {
    public String title;
    public String urlAnime;
    public String urlIframe;
    public String urlPlay;
}
