// Stand-in for the NewPipe extractor (not served here): YouTube / YouTube Music search, page by page, as JSON from the server.
package org.schabi.newpipe.extractor.search;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeSearchQueryHandlerFactory;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchExtractor extends ListExtractor<InfoItem> {
    private final String query;
    private final boolean music;
    private InfoItemsPage<InfoItem> initialPage;

    public SearchExtractor(String query, String contentFilter) {
        this.query = query;
        // Any other filter, including none, searches videos only, whereas NewPipe also has
        // channel, playlist and all-results filters.
        this.music = YoutubeSearchQueryHandlerFactory.MUSIC_SONGS.equals(contentFilter);
    }

    @Override
    public void fetchPage() throws IOException, ExtractionException {
        // Each call fetches page 0 again, unlike NewPipe, where fetchPage does its fetch only once
        // per extractor.
        initialPage = getPage(pageAt(0));
    }

    @Override
    public InfoItemsPage<InfoItem> getInitialPage() {
        return initialPage;
    }

    /** Answer: {"items":[{"id","title","uploader","thumbnail"}], "next": page number, absent on the last page}. */
    @Override
    public InfoItemsPage<InfoItem> getPage(Page page) throws IOException, ExtractionException {
        Response response = NewPipe.getDownloader().get(page.getUrl());
        if (response.responseCode() != 200) throw new ExtractionException("HTTP " + response.responseCode());
        String watch = music ? "https://music.youtube.com/watch?v=" : "https://www.youtube.com/watch?v=";
        try {
            JSONObject json = new JSONObject(response.responseBody());
            JSONArray results = json.getJSONArray("items");
            List<InfoItem> items = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject o = results.getJSONObject(i);
                items.add(new StreamInfoItem(watch + o.getString("id"), o.getString("title"),
                        o.getString("thumbnail"), o.getString("uploader")));
            }
            return new InfoItemsPage<>(items, json.has("next") ? pageAt(json.getInt("next")) : null);
        } catch (JSONException e) {
            throw new ExtractionException(e);
        }
    }

    private Page pageAt(int n) throws IOException {
        String q = URLEncoder.encode(query, "UTF-8");
        return new Page(music
                ? "https://music.youtube.com/youtubei/v1/search?query=" + q + "&params=songs&page=" + n
                : "https://www.youtube.com/results?search_query=" + q + "&sp=videos&page=" + n);
    }
}
