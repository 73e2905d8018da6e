package com.kunminx.musipro35.l_youtube;

import com.kunminx.musipro35.l_util.L_Music;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeSearchQueryHandlerFactory;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * YouTube video search through the extractor. The first getNextVideos call fetches the initial
 * page, later calls follow the extractor's next page until there is none.
 */
public class L_NewPipeVideoBySearch implements L_GetYouTubeVideos {
    private final String contentFilter;
    private String query;
    private SearchExtractor extractor;
    private Page nextPage;

    public L_NewPipeVideoBySearch() {
        this(YoutubeSearchQueryHandlerFactory.VIDEOS);
    }

    protected L_NewPipeVideoBySearch(String contentFilter) {
        this.contentFilter = contentFilter;
    }

    /** Makes sure the extractor is initialised; no network here (it runs on the main thread). */
    @Override
    public void init() throws IOException {
        L_NewPipeService.get();
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
        extractor = null;
        nextPage = null;
    }

    /** Synchronized, so overlapping scroll loads fetch successive pages, not the same one twice. */
    @Override
    public synchronized List<L_Music> getNextVideos() {
        List<L_Music> list = new ArrayList<>();
        try {
            ListExtractor.InfoItemsPage<InfoItem> page;
            if (extractor == null) {
                extractor = ServiceList.YouTube.getSearchExtractor(query, Collections.singletonList(contentFilter), "");
                extractor.fetchPage();
                page = extractor.getInitialPage();
            } else if (nextPage != null) {
                page = extractor.getPage(nextPage);
            } else {
                return list;
            }
            nextPage = page.getNextPage();
            for (InfoItem item : page.getItems()) {
                if (!(item instanceof StreamInfoItem)) continue;
                String url = item.getUrl();
                list.add(new L_Music(url.substring(url.indexOf("v=") + 2), item.getName(),
                        ((StreamInfoItem) item).getUploaderName(), item.getThumbnailUrl()));
            }
        } catch (Exception ignored) {
            // On an error the list stays empty.
        }
        return list;
    }
}
