/*
 * An immutable value holder: the four fields are set once in the constructor and only read through
 * getters.
 */
package com.kunminx.musipro35.l_util;

/** One search result of the YouTube sources. */
public class L_Music {
    /**
     * For results from L_NewPipeVideoBySearch this is the text after "v=" in the video URL.
     */
    private final String id;
    private final String title;
    private final String artist;
    private final String imageUrl;

    public L_Music(String id, String title, String artist, String imageUrl) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
