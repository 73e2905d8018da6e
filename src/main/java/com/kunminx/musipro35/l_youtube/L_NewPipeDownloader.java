/*
 * Adapts the extractor's Downloader contract to OkHttp: each request becomes a plain GET with a
 * fixed desktop browser User-Agent, and the status code and whole body are returned as the
 * extractor's Response.
 */
package com.kunminx.musipro35.l_youtube;

import com.kunminx.musipro35.l_util.Constants;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import java.io.IOException;

/**
 * The extractor's HTTP client: every request goes through the app's shared OkHttp client.
 */
public class L_NewPipeDownloader extends Downloader {
    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0";

    @Override
    public Response execute(Request request) throws IOException {
        okhttp3.Request call = new okhttp3.Request.Builder()
                .url(request.url())
                .header("User-Agent", USER_AGENT)
                .build();
        // try-with-resources closes the OkHttp response, releasing its connection, after the body
        // has been read into a string.
        try (okhttp3.Response response = Constants.getOkhttpClient().newCall(call).execute()) {
            return new Response(response.code(), response.body().string());
        }
    }
}
