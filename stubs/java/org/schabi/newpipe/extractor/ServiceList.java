// Stand-in for the NewPipe extractor (not served here): the one service the app uses.
package org.schabi.newpipe.extractor;

public final class ServiceList {
    public static final StreamingService YouTube = new StreamingService();

    private ServiceList() {
    }
}
