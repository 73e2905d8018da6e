/*
 * A process-wide singleton: loadAlbum stores the album, then playAudio resets the one reused
 * MediaPlayer to the chosen track's URL and starts it once asynchronous preparation finishes.
 */
package com.kunminx.musipro35.l_player;

import android.media.MediaPlayer;

import com.kunminx.musipro35.l_data.l_bean.L_TestAlbum;
import com.kunminx.musipro35.l_util.ToastUtils;

import java.io.IOException;

/** Plays the tracks of one album, one at a time, through a single MediaPlayer. */
public class L_PlayerManager {
    private static final L_PlayerManager INSTANCE = new L_PlayerManager();

    private MediaPlayer player;
    private L_TestAlbum album;
    private int albumIndex;

    public static L_PlayerManager getInstance() {
        return INSTANCE;
    }

    public void loadAlbum(L_TestAlbum album) {
        this.album = album;
    }

    /**
     * Needs loadAlbum first, and index must lie within the album's track list, otherwise get
     * throws.
     */
    public void playAudio(int index) {
        albumIndex = index;
        if (player == null) {
            player = new MediaPlayer();
        }
        // reset returns a reused player to the idle state that setDataSource requires, stopping
        // any track still playing.
        player.reset();
        try {
            player.setDataSource(album.getMusics().get(index).getUrl());
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            ToastUtils.show("Unable to play this song");
        }
    }

    public int getAlbumIndex() {
        return albumIndex;
    }
}
