package com.kunminx.musipro35.l_youtube;

import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeSearchQueryHandlerFactory;

/**
 * The same paged search on YouTube Music, "songs" filter. Each result's id is its video id.
 */
public class YoutubeMusicBySearch extends L_NewPipeVideoBySearch implements L_GetYouTubeVideos {

    public YoutubeMusicBySearch() {
        super(YoutubeSearchQueryHandlerFactory.MUSIC_SONGS);
    }
}
