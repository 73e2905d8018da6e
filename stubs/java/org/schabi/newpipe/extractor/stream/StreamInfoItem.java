// Stand-in for the NewPipe extractor (not served here): a video or song search result.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

public class StreamInfoItem extends InfoItem {
    private final String uploaderName;

    public StreamInfoItem(String url, String name, String thumbnailUrl, String uploaderName) {
        super(url, name, thumbnailUrl);
        this.uploaderName = uploaderName;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
