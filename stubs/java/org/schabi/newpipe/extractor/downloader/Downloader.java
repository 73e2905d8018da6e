// Stand-in for the NewPipe extractor (not served here): the HTTP client the app hands to NewPipe.init.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

public abstract class Downloader {

    public Response get(String url) throws IOException {
        return execute(new Request(url));
    }

    public abstract Response execute(Request request) throws IOException;
}
