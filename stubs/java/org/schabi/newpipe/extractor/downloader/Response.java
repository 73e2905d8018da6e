// Stand-in for the NewPipe extractor (not served here): the answer a Downloader returns.
package org.schabi.newpipe.extractor.downloader;

public class Response {
    private final int responseCode;
    private final String responseBody;

    public Response(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int responseCode() {
        return responseCode;
    }

    public String responseBody() {
        return responseBody;
    }
}
