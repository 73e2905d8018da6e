package com.kunminx.musipro35.l_youtube;

import com.kunminx.musipro35.l_util.L_Music;

import java.io.IOException;
import java.util.List;

/**
 * A paged search: init, set the query, then each getNextVideos call returns the next page.
 */
public interface L_GetYouTubeVideos {

    void init() throws IOException;

    void setQuery(String query);

    /**
     * The next page of results; empty (never null) on error or when no page is left.
     */
    List<L_Music> getNextVideos();
}
