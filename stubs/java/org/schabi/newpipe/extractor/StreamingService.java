// Stand-in for the NewPipe extractor (not served here): the YouTube service's search and suggestion extractors.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.suggestion.SuggestionExtractor;

import java.util.List;

public class StreamingService {

    /** The first content filter picks videos or YouTube Music songs; the sort filter is ignored. */
    public SearchExtractor getSearchExtractor(String query, List<String> contentFilter, String sortFilter) {
        return new SearchExtractor(query, contentFilter.isEmpty() ? "" : contentFilter.get(0));
    }

    public SuggestionExtractor getSuggestionExtractor() {
        return new SuggestionExtractor();
    }
}
