// Stand-in for the NewPipe extractor (not served here): the YouTube search content filters.
package org.schabi.newpipe.extractor.services.youtube.linkHandler;

public final class YoutubeSearchQueryHandlerFactory {
    public static final String VIDEOS = "videos";
    public static final String MUSIC_SONGS = "music_songs";

    private YoutubeSearchQueryHandlerFactory() {
    }
}
