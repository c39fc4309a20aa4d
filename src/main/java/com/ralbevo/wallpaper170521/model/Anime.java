/*
 * Holds one wallpaper or listing item: ids, title, description, two image addresses, a page url,
 * genres, flags, an update time and a public list of child items. Every string field starts empty
 * except idalbum, which starts null. As a Comparator it orders items by update time, newest first.
 */
package com.ralbevo.wallpaper170521.model;

import android.os.Build;

import java.util.ArrayList;
import java.util.Comparator;

public class Anime implements Comparator<Anime> {
    private String idalbum;
    private String idimage = "";
    private String imgLarge = "";
    private String url = "";
    private String img = "";
    private String des = "";
    private String title = "";
    private boolean isWatch;
    private String genres = "";
    private boolean isFavorite = false;
    private long updateTime;
    public ArrayList<Anime> listEpisode = new ArrayList<>();

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public String getImg() {
        return img;
    }

    public String getGenres() {
        return genres;
    }

    public void setIdalbum(String idalbum) {
        this.idalbum = idalbum;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getIdalbum() {
        return idalbum;
    }

    public String getIdimage() {
        return idimage;
    }

    public boolean isWatch() {
        return isWatch;
    }

    public void setIdimage(String idimage) {
        this.idimage = idimage;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int compare(Anime o1, Anime o2) {
        // Long.compare needs API 19 (KITKAT), so older devices treat every pair as equal. Example:
        // o1 at 5 and o2 at 9 give Long.compare(9, 5) = 1, placing o1 after o2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return Long.compare(o2.updateTime, o1.updateTime);
        else return 0;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }
}
