/*
 * An immutable song record that is Serializable so it can travel in fragment arguments; its four
 * fields become the keys of each JSON entry the playlist dialog stores.
 */
package com.kunminx.musipro35.u_playlist;

import java.io.Serializable;

public class Song implements Serializable {

    private final String title;
    private final String artist;
    private final String url;
    private final String musicId;

    public Song(String title, String artist, String url, String musicId) {
        this.title = title;
        this.artist = artist;
        this.url = url;
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getUrl() {
        return url;
    }

    public String getMusicId() {
        return musicId;
    }
}
