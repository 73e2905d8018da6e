// Stand-in for the NewPipe extractor (not served here): a video's audio streams, from the server's player answer.
package org.schabi.newpipe.extractor.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo {
    private final List<AudioStream> audioStreams;

    private StreamInfo(List<AudioStream> audioStreams) {
        this.audioStreams = audioStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    /** url is a watch URL (...watch?v=ID). Answer: {"audioStreams":[{"url": ...}]}. */
    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        // Everything after the first "v=" becomes the ID, so "watch?v=abc&t=5" yields "abc&t=5",
        // whereas NewPipe's link handler extracts just the video ID.
        String id = url.substring(url.indexOf("v=") + 2);
        Response response = NewPipe.getDownloader().get("https://www.youtube.com/youtubei/v1/player?videoId="
                + URLEncoder.encode(id, "UTF-8"));
        if (response.responseCode() != 200) throw new ExtractionException("HTTP " + response.responseCode());
        try {
            JSONArray streams = new JSONObject(response.responseBody()).getJSONArray("audioStreams");
            List<AudioStream> list = new ArrayList<>();
            for (int i = 0; i < streams.length(); i++) list.add(new AudioStream(streams.getJSONObject(i).getString("url")));
            return new StreamInfo(list);
        } catch (JSONException e) {
            throw new ExtractionException(e);
        }
    }
}
