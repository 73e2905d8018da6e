// Stand-in for the NewPipe extractor (not served here): one audio stream of a video.
package org.schabi.newpipe.extractor.stream;

public class AudioStream {
    private final String content;

    public AudioStream(String content) {
        this.content = content;
    }

    /** The stream's URL. */
    public String getContent() {
        return content;
    }
}
