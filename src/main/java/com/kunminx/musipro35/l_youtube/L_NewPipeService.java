package com.kunminx.musipro35.l_youtube;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import java.util.List;

/**
 * Entry point to the extractor: initialises it once with the app's downloader, resolves a video's
 * audio URL and looks up search suggestions. Call the lookups off the main thread.
 */
public class L_NewPipeService {
    private static L_NewPipeService instance;

    private L_NewPipeService() {
        NewPipe.init(new L_NewPipeDownloader());
    }

    public static synchronized L_NewPipeService get() {
        if (instance == null) instance = new L_NewPipeService();
        return instance;
    }

    /**
     * The audio stream URL of the video, or "" on any failure.
     */
    public String getPlayUrl(String videoId) {
        try {
            List<AudioStream> streams = StreamInfo.getInfo(ServiceList.YouTube,
                    "https://www.youtube.com/watch?v=" + videoId).getAudioStreams();
            return streams.isEmpty() ? "" : streams.get(0).getContent();
        } catch (Exception e) {
            return "";
        }
    }

    public String getYoutube2(String videoId) {
        return getPlayUrl(videoId);
    }

    public List<String> getSuggestion(String query) throws Exception {
        return ServiceList.YouTube.getSuggestionExtractor().suggestionList(query);
    }
}
