// Stand-in for the NewPipe extractor (not served here): a GET request of the extractor.
package org.schabi.newpipe.extractor.downloader;

public class Request {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
