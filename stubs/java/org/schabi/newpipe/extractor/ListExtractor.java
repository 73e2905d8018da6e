// Stand-in for the NewPipe extractor (not served here): base of paged extractors and their pages.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.List;

public abstract class ListExtractor<T extends InfoItem> {

    public abstract void fetchPage() throws IOException, ExtractionException;

    public abstract InfoItemsPage<T> getInitialPage() throws IOException, ExtractionException;

    public abstract InfoItemsPage<T> getPage(Page page) throws IOException, ExtractionException;

    public static class InfoItemsPage<T extends InfoItem> {
        private final List<T> items;
        private final Page nextPage;

        public InfoItemsPage(List<T> items, Page nextPage) {
            this.items = items;
            this.nextPage = nextPage;
        }

        public List<T> getItems() {
            return items;
        }

        public Page getNextPage() {
            return nextPage;
        }

        public boolean hasNextPage() {
            // Only null means there is no next page; NewPipe also treats a page with no URL and no
            // ids as none.
            return nextPage != null;
        }
    }
}
