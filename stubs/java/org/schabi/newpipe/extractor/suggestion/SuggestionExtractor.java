// Stand-in for the NewPipe extractor (not served here): search suggestions, a JSON array ["query",["s1",...]] from the server.
package org.schabi.newpipe.extractor.suggestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SuggestionExtractor {

    /**
     * NewPipe's SuggestionExtractor is abstract, and its YouTube subclass passes country and
     * localization settings, while this stub always queries one fixed address.
     */
    public List<String> suggestionList(String query) throws IOException, ExtractionException {
        Response response = NewPipe.getDownloader().get("https://suggestqueries.google.com/complete/search?client=firefox&ds=yt&q="
                + URLEncoder.encode(query, "UTF-8"));
        if (response.responseCode() != 200) throw new ExtractionException("HTTP " + response.responseCode());
        try {
            JSONArray words = new JSONArray(response.responseBody()).getJSONArray(1);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < words.length(); i++) list.add(words.getString(i));
            return list;
        } catch (JSONException e) {
            throw new ExtractionException(e);
        }
    }
}
