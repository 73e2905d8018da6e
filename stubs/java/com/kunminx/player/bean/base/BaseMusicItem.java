// Stand-in for the player library's BaseMusicItem: one track of an album.
package com.kunminx.player.bean.base;

import java.io.Serializable;

public class BaseMusicItem<A extends BaseArtistItem> implements Serializable {
    public enum Type { VK, KW, YOUTUBE }

    private String musicId;
    private String coverImg;
    private String url;
    private String title;
    private A artist;
    private Type type;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public A getArtist() {
        return artist;
    }

    public void setArtist(A artist) {
        this.artist = artist;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
