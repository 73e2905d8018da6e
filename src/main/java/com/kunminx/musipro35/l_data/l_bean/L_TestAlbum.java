package com.kunminx.musipro35.l_data.l_bean;

import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.List;

/** A list of tracks to play, named by albumMid. */
public class L_TestAlbum {
    private String albumMid;
    private TestArtist artist;
    private List<TestMusic> musics;

    public String getAlbumMid() {
        return albumMid;
    }

    public void setAlbumMid(String albumMid) {
        this.albumMid = albumMid;
    }

    public TestArtist getArtist() {
        return artist;
    }

    public void setArtist(TestArtist artist) {
        this.artist = artist;
    }

    public List<TestMusic> getMusics() {
        return musics;
    }

    public void setMusics(List<TestMusic> musics) {
        this.musics = musics;
    }

    public static class TestMusic extends BaseMusicItem<TestArtist> {
        // Set while the track is being downloaded (or once it has been).
        public boolean isDownload;
    }

    public static class TestArtist extends BaseArtistItem {
    }
}
