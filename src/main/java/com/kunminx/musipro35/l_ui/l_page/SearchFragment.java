/*
 * Runs a music search screen that sends one query to several sources and shows each source's
 * results in its own list, with paging on scroll, tap to play and a download button per row. When
 * Constants.isShowJmd is set, only the Jamendo list is used; otherwise four tabbed lists are
 * filled from paged search objects, a kw JSON search and a scraped HTML page. startSearch resets
 * the paging state and lists and then starts every source for the current mode. Answers come back
 * on OkHttp or background threads and are posted to the main thread, where a check against the
 * current paging object, key, page or URL drops answers that belong to a replaced search. Typing
 * drives a debounced suggestion lookup, and focus opens or closes the suggestion panel. Downloads
 * resolve a stream URL, store the item in currentMusic and hand it to a Downloader, while a
 * broadcast receiver keeps the download badge's count current.
 */
package com.kunminx.musipro35.l_ui.l_page;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro35.L_App;
import com.kunminx.musipro35.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro35.databinding.FragmentSearchBinding;
import com.kunminx.musipro35.l_bridge.l_request.L_MusicRequestViewModel;
import com.kunminx.musipro35.l_bridge.l_state.L_SearchViewModel;
import com.kunminx.musipro35.l_data.l_bean.L_TestAlbum;
import com.kunminx.musipro35.l_player.L_PlayerManager;
import com.kunminx.musipro35.l_ui.IOnItemClickListener;
import com.kunminx.musipro35.l_ui.SearchHistoryAdapter;
import com.kunminx.musipro35.l_ui.l_base.L_BaseFragment;
import com.kunminx.musipro35.l_ui.l_helper.L_DrawerCoordinateHelper;
import com.kunminx.musipro35.l_util.BitmapUtil;
import com.kunminx.musipro35.l_util.Constants;
import com.kunminx.musipro35.l_util.L_DownloadedActivity;
import com.kunminx.musipro35.l_util.L_Music;
import com.kunminx.musipro35.l_util.L_MusicDownloader;
import com.kunminx.musipro35.l_util.ToastUtils;
import com.kunminx.musipro35.l_youtube.L_AsyncTaskParallel;
import com.kunminx.musipro35.l_youtube.L_GetYouTubeVideos;
import com.kunminx.musipro35.l_youtube.L_NewPipeService;
import com.kunminx.musipro35.l_youtube.L_NewPipeVideoBySearch;
import com.kunminx.musipro35.l_youtube.YoutubeMusicBySearch;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.music.yt.download.iipuo.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Most list, paging and flag fields are read and written on the main thread. There are exceptions:
 * background tasks read searchKey, and the executor and OkHttp threads write currentMusic and item
 * URLs.
 */
public class SearchFragment extends L_BaseFragment {
    public SearchView searchView;

    public L_MusicRequestViewModel mMusicRequestViewModel;
    public SimpleBaseBindingAdapter mAdapter;
    public SimpleBaseBindingAdapter mvkAdapter;
    public SimpleBaseBindingAdapter mYoutubeAdapter;
    public SimpleBaseBindingAdapter mKWAdapter;
    public SimpleBaseBindingAdapter mjmdAdapter;
    public SimpleBaseBindingAdapter mjucdAdapter;
    public L_SearchViewModel mSearchViewModel;
    public int pageNo = 1;
    /**
     * Zero-based page number sent as pn in the kw search request. startSearch sets it to 0, and
     * each non-empty answer for the current key adds 1, so the next bottom scroll asks for the
     * following page.
     */
    public int page_KW = 0;
    public FragmentSearchBinding mBinding;
    public String searchKey = "";
    /**
     * Paging object behind rvJuc. Each new search replaces it, and a GetYubeMusic task drops its
     * page when its own object is no longer this one.
     */
    public L_GetYouTubeVideos getYoutubeMusic;
    /**
     * Paging object behind rvYoutube. It is replaced on every search, and GetYoutubeMusic compares
     * against it before appending.
     */
    public L_GetYouTubeVideos getYouTubeVideos;
    /**
     * Paging object behind rvKg. It stays null until the first search, so the rvKg scroll listener
     * loads nothing before then.
     */
    public L_GetYouTubeVideos getYouTubeVideos1;
    /**
     * Backing lists for the result adapters. Tap handlers also pass these same list objects to the
     * player as album contents, so a row's adapter position is its index in the album.
     */
    public List mKGMusiclist = new ArrayList();
    public List mVKMusiclist = new ArrayList();
    public List mYoutubeMusiclist = new ArrayList();
    public List mKWMusiclist = new ArrayList();
    public List mJMDMusiclist = new ArrayList();
    public List mJucMusiclist = new ArrayList();
    public int youtubePos = 0;
    public int kwPosition = 0;
    public ProgressDialog dialog;
    /**
     * Single worker thread for stream URL lookups started by taps. Lookups therefore run one at a
     * time, in the order they were tapped.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Copy of the suggestions currently offered in the panel. It is refilled by GetSuggestions and
     * cleared on most paths that empty the panel.
     */
    public ArrayList historys = new ArrayList();
    /**
     * Main-thread handler that holds the pending debounced suggestion lookup.
     */
    public final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Text from the most recent query change. A suggestion answer for any other text is ignored.
     */
    public String latestQuery = "";
    public RecyclerView rvSearchHistory;
    public SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Lookup posted for the latest keystroke. It is kept so that the next keystroke can cancel it
     * before it runs.
     */
    public Runnable pendingDebounce;
    public FrameLayout viewSuggestion;
    /**
     * True while the search box has no focus. A suggestion answer that arrives then clears and
     * hides the panel instead of filling it.
     */
    public boolean isSelect = false;
    public int page_Juc = 0;
    /**
     * Guard for kw paging. It is true from a bottom-scroll request until that answer or failure is
     * handled, and startSearch clears it.
     */
    public boolean isKWMore;
    public boolean isLoadMore = false;
    /**
     * Number of Jmd pages loaded for the current key. A value of 0 tells getJMDMusic to build the
     * first-page URL from the key instead of following the previous answer's next link.
     */
    public int page_jmd = 0;
    public int jmdpos = 0;
    /**
     * Guard for Jmd paging. It is set on a bottom scroll and cleared once the answer or failure is
     * handled on the main thread.
     */
    public boolean isJmdMore = false;
    /**
     * URL of the next Jmd page to request. It is built from the key for the first page and taken
     * from the answer's next link afterwards, and it also serves as the staleness marker for
     * answers.
     */
    public String jmdUrl = "";

    /**
     * Both view models are scoped to this fragment. The key comes from the SEARCHKEY argument.
     * Without arguments, the exception is swallowed and searchKey keeps its empty default, so
     * onViewCreated starts no search.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchViewModel = ViewModelProviders.of(this).get(L_SearchViewModel.class);
        mMusicRequestViewModel = ViewModelProviders.of(this).get(L_MusicRequestViewModel.class);
        getLifecycle().addObserver(L_DrawerCoordinateHelper.getInstance());
        try {
            searchKey = getArguments().getString("SEARCHKEY");
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The ClickProxy and the search view model are handed to the layout's binding variables,
        // so layout click handlers reach ClickProxy's methods.
        mBinding = FragmentSearchBinding.bind(view);
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mSearchViewModel);
        // One shared dialog for every lookup. showLoading shows it and dismissLoading hides it. It
        // is cancelable so the user can back out of a slow lookup.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading ...");
        dialog.setCancelable(true);
        bindBroadcastReceiver();
        // The badge starts from the shared pending-download count. Later changes arrive through
        // StatusChangedReceiver.
        if (L_MusicDownloader.number > 0) {
            Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.l_ic_download_search);
            mBinding.icDownload.setImageBitmap(BitmapUtil.generatorNumIcon3(getContext(), temp, true, "" + L_MusicDownloader.number));
        }
        // List inside the suggestion panel. Its adapter is filled by GetSuggestions and emptied
        // whenever the panel is hidden.
        rvSearchHistory = view.findViewById(R.id.rv_search_suggestion);
        searchHistoryAdapter = new SearchHistoryAdapter(getContext());

        rvSearchHistory.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        rvSearchHistory.setAdapter(searchHistoryAdapter);

        viewSuggestion = view.findViewById(R.id.view_suggestion);
        // A tap on the panel's background dismisses the suggestions without changing the query or
        // starting a search.
        viewSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Both historys and the adapter's data are cleared here, so the panel and the
                    // stored copy agree.
                    historys.clear();
                    searchHistoryAdapter.submitData(Collections.emptyList());
                    searchHistoryAdapter.notifyDataSetChanged();
                    if (viewSuggestion.getVisibility() == View.VISIBLE) {
                        viewSuggestion.setVisibility(View.GONE);
                    }

                } catch (Exception E) {

                }

            }
        });
        // Picking a suggestion puts it in the box, closes the panel and searches for it at once.
        searchHistoryAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(String itemSelected) {

                // The false argument fills the box without submitting. True would also run
                // onQueryTextSubmit, which starts a second search alongside the one below.
                searchView.setQuery(itemSelected, false);
                if (searchView != null) {
                    searchView.clearFocus();
                }

                searchHistoryAdapter.submitData(Collections.emptyList());
                searchHistoryAdapter.notifyDataSetChanged();
                if (viewSuggestion.getVisibility() == View.VISIBLE) {
                    viewSuggestion.setVisibility(View.GONE);
                }
                startSearch(itemSelected);
            }
        });
        // This check picks the layout mode for the whole screen. startSearch checks it again, so
        // it only ever notifies the adapters created in the branch taken here.
        if (Constants.isShowJmd(getContext())) {
            mBinding.pagerJmd.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.rvJmd.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // isJmdMore stays true until the page answers, so one stop at the bottom starts
                    // one page load. For an empty list both sides are -1 (no position and 0 - 1),
                    // so that also counts as the end.
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (!isJmdMore && lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        isJmdMore = true;
                        jmdpos = lastVisibleItemPosition;
                        getJMDMusic(searchKey);
                    }
                }
            });
            // This only installs the adapter for rvJmd. The first page is fetched by startSearch
            // once a key exists.
            getJMDMusicList();
        } else {
            mBinding.pagerJmd.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            // These four calls create mYoutubeAdapter, mKWAdapter, mAdapter and mjucdAdapter,
            // which startSearch later notifies. The VK adapter is made separately, by each
            // getVKMusicList call.
            getYoutubeMusics();
            displayKwList();
            displaySearchResult();
            displayJuice();

            // At the bottom of rvKg, the next page is requested from the current getYouTubeVideos1
            // through GetYoutubeMusic2. That task appends the page to mKGMusiclist on the main
            // thread.
            mBinding.rvKg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (getYouTubeVideos1 != null) {
                            isLoadMore = true;
                            mBinding.pbKgLoading.setVisibility(View.VISIBLE);

                            new GetYoutubeMusic2(getYouTubeVideos1).executeInParallel();

                        }


                    }
                }
            });
            // Same paging for rvJuc, using getYoutubeMusic and GetYubeMusic. The spinner stays
            // visible until that task posts its page.
            mBinding.rvJuc.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {

                        if (getYoutubeMusic != null) {
                            mBinding.pbJucLoading.setVisibility(View.VISIBLE);

                            new GetYubeMusic(getYoutubeMusic).executeInParallel();

                        }


                    }
                }
            });
            // Same paging for rvYoutube, using getYouTubeVideos and GetYoutubeMusic.
            mBinding.rvYoutube.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (getYouTubeVideos != null) {
                            isLoadMore = true;
                            mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
                            youtubePos = lastVisibleItemPosition;
                            new GetYoutubeMusic(getYouTubeVideos).executeInParallel();

                        }


                    }
                }
            });
            // Pages rvKw through getKWMusicList, which reads searchKey and page_KW at call time.
            // On an empty list the last position is -1, which equals the item count minus 1. The
            // NO_POSITION test keeps an empty list from triggering a load.
            mBinding.rvKw.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                    // isKWMore stays true until the page answers, so a stop at the bottom loads it once.
                    if (!isKWMore && lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        isKWMore = true;
                        kwPosition = lastVisibleItemPosition;
                        getKWMusicList();
                    }
                }
            });
        }
        // When tube downloads are off or no SIM is reported, two pages and the tabs at indexes 3
        // and 4 are removed. Tab 4 goes first so that index 3 still names the same tab; in the
        // other order, the second call would remove the tab that had been at 4.
        if (!L_App.getFreeMusic().isTubeDownload() || !Constants.hasSim(getContext())) {
            mBinding.viewPager.removeView(mBinding.pagerYoutube);
            mBinding.viewPager.removeView(mBinding.pagerKg);

            mBinding.tabLayout.removeTabAt(4);
            mBinding.tabLayout.removeTabAt(3);
        }


        return view;
    }

    /**
     * Sets up the search box, and runs the search at once when a key was passed in. Listeners are
     * attached only after that first search.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchViewModel.initTabAndPage.set(true);
        mSearchViewModel.pageAssetPath.set("summary.html");


        searchView = view.findViewById(R.id.search_view);
        searchView.onActionViewExpanded();
        searchView.setQueryHint("Search Music");
        // The query listener is not attached yet, so submitting here does not reach
        // onQueryTextSubmit. The search is started explicitly below instead.
        searchView.setQuery(searchKey, true);
        // An empty key leaves every list empty until the user submits a query.
        if (!searchKey.isEmpty()) {
            if (searchView != null) {
                searchView.clearFocus();
            }
            startSearch(searchKey);
        }
        // Focus decides whether the suggestion panel is open. Gaining focus with text present
        // fetches suggestions for that text. Losing focus sets isSelect, so a lookup that is still
        // running clears the panel when it ends.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    isSelect = false;
                    if (viewSuggestion.getVisibility() == View.GONE) {
                        viewSuggestion.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(searchView.getQuery())) {
                        new GetSuggestions(searchView.getQuery().toString()).executeInParallel();
                    } else {
                        //clear the previous suggestion
                        historys.clear();
                        searchHistoryAdapter.submitData(Collections.emptyList());
                        searchHistoryAdapter.notifyDataSetChanged();
                        if (viewSuggestion.getVisibility() == View.VISIBLE) {
                            viewSuggestion.setVisibility(View.GONE);
                        }
                    }
                } else {
                    isSelect = true;
                    historys.clear();
                    searchHistoryAdapter.submitData(Collections.emptyList());
                    searchHistoryAdapter.notifyDataSetChanged();
                    if (viewSuggestion.getVisibility() == View.VISIBLE) {
                        viewSuggestion.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Submitting closes the suggestions, may show the one-time notice, runs the search and
        // then drops focus, which hides the keyboard and sets isSelect.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (historys.size() > 0) historys.clear();
                searchHistoryAdapter.submitData(Collections.emptyList());
                searchHistoryAdapter.notifyDataSetChanged();
                if (viewSuggestion.getVisibility() == View.VISIBLE) {
                    viewSuggestion.setVisibility(View.GONE);
                }
                // The notice shows only in tabbed mode, and only until the user has tapped Got it
                // once.
                if (isShowFeedbackDialog(getContext())) {
                    if (!Constants.isShowJmd(getContext())) {
                        showNoticeDialog();

                    }

                }
                startSearch(s);
                if (searchView != null) {
                    searchView.clearFocus();
                }

                // Returning false leaves the SearchView's own submit handling in place after this
                // handler.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Stored before the delay, so a GetSuggestions answer can compare its query with
                // the newest text even when the answer arrives late.
                latestQuery = s;
                if (pendingDebounce != null) main.removeCallbacks(pendingDebounce);
                pendingDebounce = () -> {
                    if (TextUtils.isEmpty(s)) {
                        historys.clear();
                        searchHistoryAdapter.submitData(Collections.emptyList());
                        searchHistoryAdapter.notifyDataSetChanged();
                        if (viewSuggestion.getVisibility() == View.VISIBLE) {
                            viewSuggestion.setVisibility(View.GONE);
                        }

                    } else {

                        new GetSuggestions(s).executeInParallel();
                    }

                };
                //debounce suggestion lookups by 200ms
                main.postDelayed(pendingDebounce, 200);

                return false;
            }
        });

    }

    /**
     * Not cancelable, so back does not close it and Got it is the only way out. That button also
     * stores the flag that keeps the notice from appearing again.
     */
    public final void showNoticeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // set title
        builder.setTitle("Notice").setCancelable(false)
                .setMessage("You can download music and listen online for free just by watching ads")
                .setNegativeButton("Got it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        neverShowFeedbackDialog();
                    }
                });
        // create Dialog
        AlertDialog mDialog = builder.create();
        //show Dialog
        mDialog.show();

    }

    /**
     * The preferences file is private. The flag defaults to true, so the notice appears until
     * neverShowFeedbackDialog has run once.
     */
    public boolean isShowFeedbackDialog(Context context) {
        SharedPreferences settings = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        return settings.getBoolean("ShowToast", true);
    }

    /**
     * Writes false under the key read by isShowFeedbackDialog. apply saves the change in the
     * background.
     */
    public void neverShowFeedbackDialog() {
        SharedPreferences settings = getContext().getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("ShowToast", false);
        editor.apply();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Resets paging and guards, stores the key and restarts every source for the current mode.
     * Each source either makes a fresh paging object or records the key, page or URL it asked for,
     * so answers for an earlier key are dropped when they land. The lists are cleared before any
     * request starts, so new results append to empty lists.
     */
    public final void startSearch(String key) {
        // Both paging guards are cleared, so the first bottom scroll of the new search is allowed
        // to load.
        isLoadMore = false;
        isKWMore = false;
        searchKey = key;
        pageNo = 1; //reset paging for the new keyword
        page_KW = 0;
        page_jmd = 0;
        // page_jmd is now 0, so getJMDMusic builds a first-page URL for the new key. That new
        // jmdUrl also marks any older Jmd answer still in flight as stale.
        if (Constants.isShowJmd(getContext())) {
            mJMDMusiclist.clear();
            getJMDMusic(searchKey);
        } else {
            mKGMusiclist.clear();
            mVKMusiclist.clear();
            mYoutubeMusiclist.clear();
            mKWMusiclist.clear();
            mJucMusiclist.clear();

            // Only these three adapters are refreshed here. rvKg is refreshed when its first page
            // lands, and the VK adapter is replaced inside getVKMusicList.
            mjucdAdapter.notifyDataSetChanged();
            mYoutubeAdapter.notifyDataSetChanged();
            mKWAdapter.notifyDataSetChanged();
            getVKMusicList(searchKey);
            searchYoutube(searchKey);
            // getKWMusicList reads searchKey and page_KW, which were reset above, so it asks for
            // page 0 of the new key.
            getKWMusicList();

            kgSearchList(searchKey);
            getdisplayJuiceMusicList();
        }

    }

    /**
     * Loads the album into the shared player and starts the track at the given index within the
     * album's list.
     */
    public final void playMusic(L_TestAlbum album, int position) {
        L_PlayerManager.getInstance().loadAlbum(album);
        L_PlayerManager.getInstance().playAudio(position);
    }

    /**
     * Adapter for rvKg over mKGMusiclist. Rows carry only a music id. The stream URL is looked up
     * through getYoutube2 when the row or its download button is tapped.
     */
    public final void displaySearchResult() {

        (mAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                if (item == null) return;
                try {
                    binding.tvTitle.setText(item.getTitle());
                    binding.tvArtist.setText(item.getArtist().getName());
                    Glide.with(binding.ivCover.getContext()).load(item.getCoverImg()).into(binding.ivCover);

                } catch (Exception e) {
                }


                // The lookup runs on the executor, and download() is then started from that
                // thread. The dialog stays up until a Downloader callback, or an empty URL, closes
                // it.
                binding.ivDownload.setOnClickListener((View v) -> {
                    Constants.showDownload();
                    showLoading();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {

                            // This call blocks the executor thread until it answers. An empty
                            // string means no stream was found.
                            String pUrl = L_NewPipeService.get().getYoutube2(item.getMusicId());
                            if (!pUrl.isEmpty()) {
                                item.setUrl(pUrl);
                                currentMusic = item;
                                download();
                            } else {
                                ToastUtils.show("No data");
                                dismissLoading();
                            }
                        }
                    });

                });


                // A row tap resolves the URL, then plays the whole list as one album, starting at
                // the row's current position.
                binding.getRoot().setOnClickListener((View v) -> {
                    Constants.showAd();
                    showLoading();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {

                            String pUrl = L_NewPipeService.get().getYoutube2(item.getMusicId());
                            // The dialog is closed as soon as the lookup returns, before the
                            // result is checked.
                            dismissLoading();
                            // Null once the screen has been left; the looked-up track is then not played.
                            FragmentActivity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!pUrl.isEmpty()) {
                                        item.setUrl(pUrl);
                                        L_TestAlbum album = new L_TestAlbum();

                                        L_TestAlbum.TestArtist artist = new L_TestAlbum.TestArtist();
                                        // The album holds mKGMusiclist itself, so the holder's
                                        // adapter position indexes the same items the user sees.
                                        album.setMusics(mKGMusiclist);
                                        album.setAlbumMid("YOUTUBE");
                                        artist.setName("");
                                        album.setArtist(artist);
                                        // The item's artist is replaced by one with an empty name,
                                        // so this row shows an empty artist once it is rebound.
                                        item.setArtist(artist);
                                        L_PlayerManager.getInstance().loadAlbum(album);
                                        // The row may have been recycled or detached while the URL
                                        // was resolving. In that case its position is NO_POSITION
                                        // and nothing is played.
                                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                            L_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                                        }


                                    } else {
                                        ToastUtils.show("No data");
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                    });

                });
            }
        }).setList(mKGMusiclist);
        mBinding.rvKg.setAdapter(mAdapter);
    }

    /**
     * Starts a new paged search for rvKg. The new paging object replaces getYouTubeVideos1, so a
     * page still loading for the old object is dropped when it lands. A null key leaves the query
     * unset. An IOException from init swaps the spinner for the empty state.
     */
    public final void kgSearchList(String key) {

        mBinding.pbKgLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKg.setVisibility(View.GONE);
        try {
            getYouTubeVideos1 = new L_NewPipeVideoBySearch();
            getYouTubeVideos1.init();
            if (key != null) {
                getYouTubeVideos1.setQuery(key);
            }
            new GetYoutubeMusic2(getYouTubeVideos1).executeInParallel();

        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mBinding.noMusicKg.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Adapter for rvJuc over mJucMusiclist. It follows displaySearchResult, except that URLs come
     * from getPlayUrl and plays use mJucMusiclist as the album.
     */
    public final void displayJuice() {
        (mjucdAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                if (item == null) return;
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext()).load(item.getCoverImg()).into(binding.ivCover);
                binding.ivDownload.setOnClickListener((View v) -> {
                    Constants.showDownload();
                    showLoading();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {

                            // Blocks the executor thread. An empty answer shows a toast and closes
                            // the dialog.
                            String pUrl = L_NewPipeService.get().getPlayUrl(item.getMusicId());
                            if (!pUrl.isEmpty()) {
                                item.setUrl(pUrl);
                                currentMusic = item;
                                download();
                            } else {
                                ToastUtils.show("No data");
                                dismissLoading();
                            }
                        }
                    });

                });


                binding.getRoot().setOnClickListener((View v) -> {
                    Constants.showAd();
                    showLoading();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {

                            String pUrl = L_NewPipeService.get().getPlayUrl(item.getMusicId());
                            dismissLoading();
                            // Null once the screen has been left; the looked-up track is then not played.
                            FragmentActivity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!pUrl.isEmpty()) {
                                        item.setUrl(pUrl);
                                        L_TestAlbum album = new L_TestAlbum();

                                        L_TestAlbum.TestArtist artist = new L_TestAlbum.TestArtist();
                                        album.setMusics(mJucMusiclist);
                                        album.setAlbumMid("YOUTUBE");
                                        artist.setName("");
                                        album.setArtist(artist);
                                        item.setArtist(artist);
                                        L_PlayerManager.getInstance().loadAlbum(album);
                                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                            L_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                                        }


                                    } else {
                                        ToastUtils.show("No data");
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                    });

                });
            }
        }).setList(mJucMusiclist);
        mBinding.rvJuc.setAdapter(mjucdAdapter);
    }

    /**
     * Starts a new paged search for rvJuc from searchKey. It follows the same replace-and-drop
     * rule as kgSearchList: pages for a replaced getYoutubeMusic are ignored.
     */
    public final void getdisplayJuiceMusicList() {
        mBinding.pbJucLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJuc.setVisibility(View.GONE);

        try {
            getYoutubeMusic = new YoutubeMusicBySearch();
            getYoutubeMusic.init();
            if (searchKey != null) {
                getYoutubeMusic.setQuery(searchKey);
            }
            new GetYubeMusic(getYoutubeMusic).executeInParallel();

        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Item for the current download. It is written from executor and OkHttp threads as well as the
     * main thread, and onRequestPermissionsResult reads it to retry.
     */
    public L_TestAlbum.TestMusic currentMusic;

    /**
     * Needs currentMusic to be set, with its URL filled in. Builds a Downloader from its URL and
     * title.
     */
    private void download() {
        new Downloader().setContex(getContext()).setDownloadUrl(currentMusic.getUrl()).setTitle(currentMusic.getTitle()).setCurrentMusic(currentMusic).download();
    }

    /**
     * Downloader whose callbacks close the shared loading dialog once a download starts, fails or
     * completes. Progress updates are not shown on this screen.
     */
    public class Downloader extends L_MusicDownloader {

        @Override
        public void onFileDownloadStarted() {
            dismissLoading();
        }

        @Override
        public void onDownloading(int progress, int downloaded) {
        }


        @Override
        public void onDownloadError() {
            dismissLoading();
        }

        @Override
        public void onDownloadComplete(String path) {
            dismissLoading();
        }
    }

    /**
     * For request code 1949, retries the download of currentMusic when the first permission was
     * granted. A denial, or an empty result array, shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1949) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Downloader().setContex(getContext()).setCurrentMusic(currentMusic).setDownloadUrl(currentMusic.getUrl()).setTitle(currentMusic.getTitle()).download();
            } else {

                ToastUtils.show("For download music,please give us storage permission");
            }
        }
    }


    /**
     * Replaces mvkAdapter with a new adapter for this key. It then fetches an HTML results page
     * and turns each ul.playlist li entry into an item with a title, an artist and a direct audio
     * URL. Rows without a URL refuse to play or download.
     */
    public void getVKMusicList(String key) {
        mvkAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                if (item == null) return;
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                L_PlayerManager.getInstance().getAlbumIndex();


                binding.ivDownload.setOnClickListener((View v) -> {

                    // A scraped row can have an empty data-url, so the URL is checked before any
                    // download starts.
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        ToastUtils.show("Song does not exist");
                        return;
                    }
                    Constants.showDownload();
                    currentMusic = item;
                    download();

                });


                binding.getRoot().setOnClickListener((View v) -> {
                    Constants.showAd();

                    ToastUtils.show("Loading song");
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        ToastUtils.show("Song does not exist");
                        return;
                    }
                    L_TestAlbum album = new L_TestAlbum();

                    album.setMusics(mVKMusiclist);
                    // The album id joins the key with VK; for example, the key rock gives rockVK.
                    album.setAlbumMid(key + "VK");
                    // The holder's adapter position indexes mVKMusiclist, the same list the
                    // adapter shows.
                    playMusic(album, holder.getAdapterPosition());

                });
            }
        };


        // The key is URL-encoded into the path, so a space in it becomes %20.
        String url = "https://rilds.com/song/3204837631-" + Uri.encode(key) + "/";
        // Only the answer to the newest search, whose adapter this is, fills the list.
        final SimpleBaseBindingAdapter adapter = mvkAdapter;


        // The spinner stays visible until an answer or a failure is handled.
        mBinding.pbSearchLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicVk.setVisibility(View.GONE);
        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36 Edg/131.0.0.0")
                .url(url)
                .build();
        Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body and parsing the HTML run on the OkHttp thread. Only list and
                // view changes are posted to the main thread.
                String responses = response.body().string();
                Document document = Jsoup.parse(responses);
                Elements listMusic = document.select("ul.playlist li");

                try {
                                  getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A later getVKMusicList call has replaced mvkAdapter, so this answer
                        // belongs to an old key and is ignored.
                        if (adapter != mvkAdapter) return;
                        mBinding.pbSearchLoading.setVisibility(View.GONE);
                        mBinding.noMusicVk.setVisibility(View.GONE);
                        // When the key itself fails isHideSong, no rows are added and the empty
                        // state shows. Otherwise each row is kept only if both its title and its
                        // artist pass.
                        if (Constants.isHideSong(searchKey)) {
                            for (int i = 0; i < listMusic.size(); i++) {
                                Element c = listMusic.get(i);

                                BaseMusicItem mVideo = new L_TestAlbum.TestMusic();
                                L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                                String audioUrl = c.select("div.playlist-btn a.playlist-play").attr("data-url");
                                String name = c.select("div.playlist-name span.playlist-name-title a em").text();
                                String artist = c.select("div.playlist-name span.playlist-name-artist a").text();

                                testArtist.setName(artist);
                                mVideo.setType(BaseMusicItem.Type.VK);
                                mVideo.setArtist(testArtist);
                                mVideo.setUrl(audioUrl);
                                mVideo.setTitle(name);
                                if (Constants.isHideSong(name) && Constants.isHideSinger(artist))
                                    mVKMusiclist.add(mVideo);

                            }
                        } else mBinding.noMusicVk.setVisibility(View.VISIBLE);


                        // The new adapter reaches rvVk only here. Until an answer lands, the list
                        // keeps showing the previous adapter.
                        mvkAdapter.setList(mVKMusiclist);
                        mBinding.rvVk.setAdapter(mvkAdapter);

                        mvkAdapter.notifyDataSetChanged();

                    }
                });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbSearchLoading.setVisibility(View.GONE);
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ex) {
                    }

                }

            }
        });


    }

    /**
     * Called from the main thread and from executor and OkHttp threads. It does nothing when no
     * dialog is showing, and it ignores any exception.
     */
    public final void dismissLoading() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Rebuilds the dialog with the same settings if the field is null, then shows it. Errors from
     * show are ignored.
     */
    public final void showLoading() {

        try {
            if (dialog == null) {
                dialog = new ProgressDialog(getContext());
                dialog.setMessage("Loading ...");
                dialog.setCancelable(true);
            }

            dialog.show();

        } catch (Exception e) {

        }


    }

    /**
     * Adapter for rvYoutube over mYoutubeMusiclist. Tap and download follow the same flow as
     * displayJuice, with getPlayUrl lookups on the executor.
     */
    public final void getYoutubeMusics() {
        (mYoutubeAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                if (item == null) return;
                try {
                    binding.tvTitle.setText(item.getTitle());
                    binding.tvArtist.setText(item.getArtist().getName());
                    Glide.with(binding.ivCover.getContext()).load(item.getCoverImg()).into(binding.ivCover);

                } catch (Exception e) {
                }


                binding.ivDownload.setOnClickListener((View v) -> {
                    Constants.showDownload();
                    showLoading();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {

                            String pUrl = L_NewPipeService.get().getPlayUrl(item.getMusicId());
                            if (!pUrl.isEmpty()) {
                                item.setUrl(pUrl);
                                currentMusic = item;
                                download();
                            } else {
                                ToastUtils.show("No data");
                                dismissLoading();
                            }
                        }
                    });

                });


                binding.getRoot().setOnClickListener((View v) -> {
                    Constants.showAd();
                    showLoading();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {

                            String pUrl = L_NewPipeService.get().getPlayUrl(item.getMusicId());
                            dismissLoading();
                            // Null once the screen has been left; the looked-up track is then not played.
                            FragmentActivity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!pUrl.isEmpty()) {
                                        item.setUrl(pUrl);
                                        L_TestAlbum album = new L_TestAlbum();

                                        L_TestAlbum.TestArtist artist = new L_TestAlbum.TestArtist();
                                        album.setMusics(mYoutubeMusiclist);
                                        album.setAlbumMid("YOUTUBE");
                                        artist.setName("");
                                        album.setArtist(artist);
                                        item.setArtist(artist);
                                        L_PlayerManager.getInstance().loadAlbum(album);
                                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                            L_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                                        }


                                    } else {
                                        ToastUtils.show("No data");
                                        dismissLoading();
                                    }
                                }
                            });
                        }
                    });

                });


            }
        }).setList(mYoutubeMusiclist);
        mBinding.rvYoutube.setAdapter(mYoutubeAdapter);
    }

    /**
     * Starts a new paged search for rvYoutube. Replacing getYouTubeVideos makes GetYoutubeMusic
     * drop pages that belong to the old search.
     */
    public final void searchYoutube(String key) {
        mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicYt.setVisibility(View.GONE);

        try {
            getYouTubeVideos = new L_NewPipeVideoBySearch();
            getYouTubeVideos.init();
            if (key != null) {
                getYouTubeVideos.setQuery(key);
            }
            new GetYoutubeMusic(getYouTubeVideos).executeInParallel();

        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mBinding.noMusicYt.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Adapter for rvKw over mKWMusiclist. Items arrive with empty URLs, and each tap asks a
     * conversion endpoint for the item's id. The response body is then used as the stream URL.
     */
    public final void displayKwList() {


        (mKWAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                if (item == null) return;
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());

                L_PlayerManager.getInstance().getAlbumIndex();


                // Built on every bind from the item's id, so the request matches the row currently
                // shown; an id of 123 gives rid=MUSIC_123.
                String src = "https://antiserver.kuwo.cn/anti.s?response=url&type=convert_url&br=128kmp3&format=mp3&rid=MUSIC_" + item.getMusicId();
                Request request = new Request.Builder()
                        .url(src)
                        .build();


                // Download tap. On failure, the item's URL is cleared and a toast is shown. On
                // success, the body is stored as the URL and download() starts on the OkHttp
                // thread.
                binding.ivDownload.setOnClickListener((View v) -> {
                    Constants.showDownload();
                    showLoading();
                    Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            item.setUrl("");
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        ToastUtils.show("Loading failed, please try again");
                                    }
                                });
                            } catch (Exception ex) {
                                dismissLoading();
                            }

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String responses = response.body().string();
                            // The dialog is closed before the download starts. The Downloader's
                            // callbacks call dismissLoading again, which does nothing once the
                            // dialog is gone.
                            dismissLoading();
                            try {
                                // The response body, as returned, becomes the item's URL.
                                item.setUrl(responses);
                                currentMusic = item;
                                download();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showLooper("No data");
                            }

                        }
                    });

                });


                // Row tap. It plays the track as a one-item album, so the player's album holds
                // just this item at index 0.
                binding.getRoot().setOnClickListener((View v) -> {
                    Constants.showAd();
                    showLoading();

                    Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        ToastUtils.show("Loading failed, please try again");
                                    }
                                });
                            } catch (Exception ex) {
                                dismissLoading();
                            }

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String responses = response.body().string();
                            dismissLoading();
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            item.setUrl(responses);
                                            currentMusic = item;
                                            L_TestAlbum album = new L_TestAlbum();
                                            // A fresh one-item list, separate from mKWMusiclist.
                                            // The album id is the key followed by KW.
                                            List musics = new ArrayList();
                                            musics.add(item);
                                            album.setMusics(musics);
                                            album.setAlbumMid(searchKey + "KW");
                                            playMusic(album, 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showLooper("No data");
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                dismissLoading();
                            }
                        }
                    });


                });
            }
        }).setList(mKWMusiclist);
        mBinding.rvKw.setAdapter(mKWAdapter);
    }

    /**
     * Requests one page of 20 results for searchKey at page_KW, then appends the matching rows to
     * mKWMusiclist on the main thread.
     */
    public final void getKWMusicList() {

        mBinding.pbKwLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKw.setVisibility(View.GONE);

        String url = String.format("http://music.vaiwan.com/api/music/list?key=%s&pageNo=%s&pageSize=%s",
                searchKey,
                0,
                20);

        url = "http://www.kuwo.cn/api/www/search/searchMusicBykeyWord?key=周杰伦&pn=1&rn=20&reqId=" + UUID.randomUUID();

        // For the key a b at page 2, this asks for all=a%20b with pn=2 and rn=20, with JSON
        // output.
        String url2 = "https://search.kuwo.cn/r.s?all=" + Uri.encode(searchKey) +
                "&ft=music&itemset=web_2013&client=kt&pn=" + page_KW + "&rn=20&rformat=json&encoding=utf8";
        // An answer is used only while its key and page are still the ones to load.
        final String key = searchKey;
        final int page = page_KW;
        Request request2 = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .addHeader("csrf", "YOUR_KW_TOKEN")
                .addHeader("Host", "www.kuwo.cn")
                .addHeader("Referer", "http://www.kuwo.cn/search/list")
                .addHeader("Cookie", "kw_token=YOUR_KW_TOKEN")
                .build();

        Request request = new Request.Builder()
                .url(url2)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .addHeader("Referer", "http://www.kuwo.cn/search/list")
                .build();

        Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure clears the guard, so the next bottom scroll can retry, and shows the
                // empty state.
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isKWMore = false;
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread. Parsing happens on the main thread, after
                // the staleness check.
                String res = response.body().string();
                Log.e("", res);
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!key.equals(searchKey) || page != page_KW) return;
                            // The guard is cleared only for an answer that is still current;
                            // startSearch has already cleared it for a new key.
                            isKWMore = false;
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            mBinding.noMusicKw.setVisibility(View.GONE);
                            try {
                                JSONObject jsonObject = new JSONObject(res);

                                // getJSONArray throws when abslist is missing. That ends in the
                                // catch below, which shows the empty state.
                                JSONArray jsonArray = jsonObject.getJSONArray("abslist");
                                List<BaseMusicItem> musics = new ArrayList<>();
                                // Rows are read only when the page is non-empty and the key passes
                                // isHideSong. Otherwise the empty state shows and page_KW stays
                                // the same, so the next bottom scroll asks for the same page
                                // again.
                                if (jsonArray != null && jsonArray.length() > 0&&Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        BaseMusicItem music = new L_TestAlbum.TestMusic();
                                        music.setType(BaseMusicItem.Type.KW);
                                        JSONObject music1 = jsonArray.getJSONObject(i);
                                        music.setMusicId(music1.getString("DC_TARGETID"));
                                        music.setTitle(music1.getString("SONGNAME"));
                                        music.setUrl("");
                                        L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                                        testArtist.setName(music1.getString("ARTIST"));
                                        music.setArtist(testArtist);
                                        // Each row needs DC_TARGETID, SONGNAME and ARTIST. A
                                        // missing field throws and ends the page in the catch;
                                        // rows added before it stay in the list, and page_KW is
                                        // not advanced.
                                        if (Constants.isHideSong(music1.getString("SONGNAME")) && Constants.isHideSinger(music1.getString("ARTIST")))
                                            mKWMusiclist.add(music);

                                    }
                                    // The page counts as loaded even when the filter kept none of
                                    // its rows. For example, page 0 with 20 rows moves page_KW to
                                    // 1.
                                    page_KW = page_KW + 1;
                                    mKWAdapter.notifyDataSetChanged();

                                } else {

                                        mBinding.noMusicKw.setVisibility(View.VISIBLE);


                                }
                            } catch (JSONException e) {
                                try {
                                    // This already runs on the main thread, so runOnUiThread runs
                                    // the update at once.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.pbKwLoading.setVisibility(View.GONE);
                                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } catch (Exception ex) {
                                }
                                e.printStackTrace();

                            }

                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Adapter for rvJmd over mJMDMusiclist. Items carry a direct audio URL, so tap and download
     * need no lookup. An item without a URL shows a toast instead.
     */
    public void getJMDMusicList() {
        (mjmdAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {

            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                if (item == null) return;
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext()).load(item.getCoverImg()).into(binding.ivCover);
                L_PlayerManager.getInstance().getAlbumIndex();


                binding.ivDownload.setOnClickListener((View v) -> {

                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        ToastUtils.show("Song does not exist");
                        return;
                    }
                    Constants.showDownload();
                    currentMusic = item;
                    download();

                });


                binding.getRoot().setOnClickListener((View v) -> {
                    Constants.showAd();
                    ToastUtils.show("Loading song");
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        ToastUtils.show("Song does not exist");
                        return;
                    }
                    L_TestAlbum album = new L_TestAlbum();

                    album.setMusics(mJMDMusiclist);
                    // The album id joins the key with JMD, and the album is the whole list.
                    album.setAlbumMid(searchKey + "JMD");
                    // A row that has been recycled or detached falls back to index 0.
                    playMusic(album, holder.getAdapterPosition() != RecyclerView.NO_POSITION ? holder.getAdapterPosition() : 0);

                });
            }
        }).setList(mJMDMusiclist);
        mBinding.rvJmd.setAdapter(mjmdAdapter);
    }

    /**
     * Fetches the next Jmd page and appends it to mJMDMusiclist. The first page for a key is a
     * 20-track name search ordered by total downloads. Later pages follow the next link taken from
     * the previous answer.
     */
    public final void getJMDMusic(String key) {
        if (page_jmd == 0) {
            // For the key a b, the first URL ends with namesearch=a%20b. The client id comes from
            // Constants.getJmd_ID.
            jmdUrl = "https://api.jamendo.com/v3.0/tracks/?client_id=" + Constants.getJmd_ID() +
                    "&format=json&limit=20&order=downloads_total&include=stats&imagesize=200&groupby=artist_id&namesearch=" + Uri.encode(key);
        }
        // An answer is used only while jmdUrl is still the page it asked for.
        final String url = jmdUrl;


        mBinding.pbJmdLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJmd.setVisibility(View.GONE);
        Request request2 = new Request.Builder()
                .url(jmdUrl)
                .build();
        Constants.getOkhttpClient().newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // A failure clears the guard, so a later bottom scroll retries the same jmdUrl.
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isJmdMore = false;
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                String res = response.body().string();
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When two requests for the same page are in flight, the first answer
                            // moves jmdUrl on, and the second is then dropped here.
                            if (!url.equals(jmdUrl)) return;
                            isJmdMore = false;
                            try {
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.GONE);

                                JSONObject jsonObject = new JSONObject(res);

                                // results and headers must both exist. A missing one throws into
                                // the JSONException branch before jmdUrl or the list changes.
                                JSONArray jsonArray = jsonObject.getJSONArray("results");
                                JSONObject jsonObject1 = jsonObject.getJSONObject("headers");
                                // From here on, jmdUrl points at the following page, so the next
                                // bottom scroll asks for it.
                                jmdUrl = jsonObject1.getString("next");

                                if (Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject music1 = jsonArray.getJSONObject(i);
                                        BaseMusicItem jmd = new L_TestAlbum.TestMusic();
                                        L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();

                                        music1.getString("id");
                                        // Title and artist pass through Constants.regex before
                                        // they are stored.
                                        String title = Constants.regex(music1.getString("name"));
                                        String artist = Constants.regex(music1.getString("artist_name"));
                                        String coverImg = music1.getString("album_image");
                                        String audio = music1.getString("audio");

                                        testArtist.setName(artist);
                                        jmd.setType(BaseMusicItem.Type.VK);
                                        jmd.setArtist(testArtist);
                                        jmd.setUrl(audio);
                                        jmd.setCoverImg(coverImg);
                                        jmd.setTitle(title);
                                        // Items here are kept or dropped by their title alone.
                                        if (Constants.isHideSong(title)) {
                                            mJMDMusiclist.add(jmd);
                                        }
                                    }
                                } else mBinding.noMusicJmd.setVisibility(View.VISIBLE);


                                mjmdAdapter.notifyDataSetChanged();
                                // Counted after the list update, so page_jmd is 1 after the first
                                // page. From then on, getJMDMusic stops rebuilding the URL from
                                // the key.
                                page_jmd++;
                            } catch (JSONException e) {
                                // A body without the expected fields shows the empty state and is not counted.
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                } catch (Exception ex) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isJmdMore = false;
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception ex2) {
                    }

                }

            }
        });

    }

    /**
     * Unregisters the badge receiver that onCreateView registered. The executor is shut down after
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("返回", "返回到主页面");
        Constants.show();
        if (statusChangedReceiver != null) getContext().unregisterReceiver(statusChangedReceiver);
        // Lookups already tapped still run; the worker thread ends after them.
        executor.shutdown();
    }


    /**
     * Listens for the downloader's count broadcast so the badge follows downloads. It is
     * registered in onCreateView and removed in onDestroy.
     */
    public final void bindBroadcastReceiver() {
        statusChangedReceiver = new StatusChangedReceiver();
        IntentFilter statusChangedFilter = new IntentFilter(
                L_MusicDownloader.BROADCAST_DOWNLOAD);
        ContextCompat.registerReceiver(getContext(), statusChangedReceiver, statusChangedFilter, ContextCompat.RECEIVER_EXPORTED);

    }

    /**
     * A positive count draws that number onto the download icon. Zero, or a missing extra,
     * restores the plain icon.
     */
    public class StatusChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int number = intent.getIntExtra("number", 0);
            if (number > 0) {
                Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.l_ic_download_search);
                mBinding.icDownload.setImageBitmap(BitmapUtil.generatorNumIcon3(getContext(), temp, true, "" + number));

            } else {
                mBinding.icDownload.setImageResource(R.drawable.l_ic_download_search);
            }

        }
    }

    /**
     * Handlers reached from the layout through setClick. download opens the downloaded list and
     * resets the pending count to zero.
     */
    public class ClickProxy {
        public void back() {
            nav().navigateUp();
        }

        public void download() {
            startActivity(new Intent(getContext(), L_DownloadedActivity.class));
            Constants.show();
            sendBroadCast();

        }
    }

    public StatusChangedReceiver statusChangedReceiver = null;


    /**
     * Zeroes the shared counter and broadcasts 0, which StatusChangedReceiver turns back into the
     * plain icon.
     */
    private void sendBroadCast() {
        Intent intent = new Intent(L_MusicDownloader.BROADCAST_DOWNLOAD);
        intent.putExtra("number", 0);
        L_MusicDownloader.number = 0;
        getContext().sendBroadcast(intent);
    }

    /**
     * Layout manager for the suggestion list, whose data is replaced as a whole on each answer. An
     * IndexOutOfBoundsException during layout is logged instead of thrown, and predictive item
     * animations are turned off.
     */
    public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {
        public RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // sometime there will crash
                e.printStackTrace();
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    /**
     * Fetches the next page from the given paging object. Matching items are gathered in
     * doInBackground and appended to mYoutubeMusiclist on the main thread, with the view updates,
     * unless a new search has replaced the paging object since. onPostExecute does nothing.
     */
    public class GetYoutubeMusic extends L_AsyncTaskParallel<Void, Void, List<L_Music>> {

        /**
         * Paging object this task reads from. It is compared with the current getYouTubeVideos
         * before anything is appended.
         */
        public L_GetYouTubeVideos getYouTubeVideo;

        public GetYoutubeMusic(L_GetYouTubeVideos getYouTubeVideo) {
            this.getYouTubeVideo = getYouTubeVideo;
        }

        @Override
        public List<L_Music> doInBackground(Void... voids) {
            // A task cancelled before it runs returns null and touches nothing.
            if (isCancelled()) return null;
            // Blocking fetch of the next page, run on the background thread.
            List<L_Music> temp = getYouTubeVideo.getNextVideos();
            List<BaseMusicItem> found = new ArrayList<>();
            // When the key fails isHideSong, the page is discarded and the empty state shown.
            // Otherwise each result is kept only if both its title and its artist pass.
            if (Constants.isHideSong(searchKey)) {
                for (int j = 0; j < temp.size(); j++) {
                    L_Music testMusic = temp.get(j);

                    BaseMusicItem mVideo = new L_TestAlbum.TestMusic();
                    L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                    testArtist.setName(testMusic.getArtist());
                    mVideo.setArtist(testArtist);
                    mVideo.setTitle(testMusic.getTitle());
                    mVideo.setCoverImg(testMusic.getImageUrl());
                    mVideo.setMusicId(testMusic.getId());
                    mVideo.setType(BaseMusicItem.Type.YOUTUBE);
                    if (Constants.isHideSong(testMusic.getTitle()) && Constants.isHideSinger(testMusic.getArtist()))
                        found.add(mVideo);

                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted from the background thread. The task still posts the append
                            // below, which adds nothing because found is empty.
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }

            // The append runs on the main thread, where the list and adapter are changed.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getYouTubeVideo != getYouTubeVideos) return;
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        // Appends after the earlier pages; startSearch has already cleared the
                        // list for a new key.
                        mYoutubeMusiclist.addAll(found);
                        mYoutubeAdapter.notifyDataSetChanged();


                    }
                });
            } catch (Exception e) {
                // Reached when getActivity is null, for example after the screen is left. The
                // retry then also fails and is ignored.
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }
            // The caller does not use the return value. The list is updated by the runnable above.
            return temp;
        }

        @Override
        public void onPostExecute(List<L_Music> searchInfo) {

        }

        @Override
        public void onCancelled() {

        }
    }

    /**
     * Same as GetYoutubeMusic, but for getYouTubeVideos1, mKGMusiclist and the rvKg views.
     */
    public class GetYoutubeMusic2 extends L_AsyncTaskParallel<Void, Void, List<L_Music>> {

        public L_GetYouTubeVideos getYouTubeVideo1;

        public GetYoutubeMusic2(L_GetYouTubeVideos getYouTubeVideo1) {
            this.getYouTubeVideo1 = getYouTubeVideo1;
        }

        @Override
        public List<L_Music> doInBackground(Void... voids) {
            if (isCancelled()) return null;
            List<L_Music> temp = getYouTubeVideo1.getNextVideos();
            List<BaseMusicItem> found = new ArrayList<>();
            if (Constants.isHideSong(searchKey)) {
                for (int j = 0; j < temp.size(); j++) {
                    L_Music testMusic = temp.get(j);

                    BaseMusicItem mVideo = new L_TestAlbum.TestMusic();
                    L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                    testArtist.setName(testMusic.getArtist());
                    mVideo.setArtist(testArtist);
                    mVideo.setTitle(testMusic.getTitle());
                    mVideo.setCoverImg(testMusic.getImageUrl());
                    mVideo.setMusicId(testMusic.getId());
                    mVideo.setType(BaseMusicItem.Type.YOUTUBE);
                    if (Constants.isHideSong(testMusic.getTitle()) && Constants.isHideSinger(testMusic.getArtist()))
                        found.add(mVideo);
                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }

            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Pages from a paging object that kgSearchList has since replaced are
                        // dropped here.
                        if (getYouTubeVideo1 != getYouTubeVideos1) return;
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mKGMusiclist.addAll(found);
                        mAdapter.notifyDataSetChanged();

                    }
                });
            } catch (Exception e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKgLoading.setVisibility(View.GONE);
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }
            return temp;
        }

        @Override
        public void onPostExecute(List<L_Music> searchInfo) {

        }

        @Override
        public void onCancelled() {

        }
    }

    /**
     * Same as GetYoutubeMusic, but for getYoutubeMusic, mJucMusiclist and the rvJuc views.
     */
    public class GetYubeMusic extends L_AsyncTaskParallel<Void, Void, List<L_Music>> {

        public L_GetYouTubeVideos getMusic1;

        public GetYubeMusic(L_GetYouTubeVideos getMusic1) {
            this.getMusic1 = getMusic1;
        }

        @Override
        public List<L_Music> doInBackground(Void... voids) {
            if (isCancelled()) return null;
            List<L_Music> temp = getMusic1.getNextVideos();
            List<BaseMusicItem> found = new ArrayList<>();
            if (Constants.isHideSong(searchKey)) {
                for (int j = 0; j < temp.size(); j++) {
                    L_Music testMusic = temp.get(j);

                    BaseMusicItem mVideo = new L_TestAlbum.TestMusic();
                    L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                    testArtist.setName(testMusic.getArtist());
                    mVideo.setArtist(testArtist);
                    mVideo.setTitle(testMusic.getTitle());
                    mVideo.setCoverImg(testMusic.getImageUrl());
                    mVideo.setMusicId(testMusic.getId());
                    mVideo.setType(BaseMusicItem.Type.YOUTUBE);
                    if (Constants.isHideSong(testMusic.getTitle()) && Constants.isHideSinger(testMusic.getArtist()))
                        found.add(mVideo);
                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }

            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Pages from a paging object that getdisplayJuiceMusicList has since
                        // replaced are dropped here.
                        if (getMusic1 != getYoutubeMusic) return;
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mJucMusiclist.addAll(found);
                        mjucdAdapter.notifyDataSetChanged();


                    }
                });
            } catch (Exception e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbJucLoading.setVisibility(View.GONE);
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }
            return temp;
        }

        @Override
        public void onPostExecute(List<L_Music> searchInfo) {

        }

        @Override
        public void onCancelled() {

        }


    }

    /**
     * Fetches search suggestions for one query on a background thread. They are shown in the panel
     * only if the box still has focus and its text is still that query.
     */
    public class GetSuggestions extends L_AsyncTaskParallel<Void, Void, List<String>> {
        public String query;

        public GetSuggestions(String query) {
            this.query = query;
        }

        @Override
        public void onPreExecute() {
            historys.clear();
        }

        @Override
        public List<String> doInBackground(Void... voids) {
            try {
                // Any failure yields an empty list, which hides the panel if the answer is still
                // current.
                return L_NewPipeService.get().getSuggestion(query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.emptyList();
        }

        @Override
        public void onPostExecute(List<String> strings) {

            // Once focus has been lost, the answer is thrown away and the panel is closed.
            if (isSelect) {
                searchHistoryAdapter.submitData(Collections.emptyList());
                searchHistoryAdapter.notifyDataSetChanged();
                viewSuggestion.setVisibility(View.GONE);
                return;
            }
            // Answers for older text are ignored. For example, with lookups for ab and abc both
            // running and latestQuery at abc, the ab answer is dropped even if it lands last.
            if (!TextUtils.equals(query, latestQuery)) {
                return;
            }
            // Stops any fling before the data is swapped.
            rvSearchHistory.stopScroll();
            historys.clear();
            historys.addAll(strings);
            searchHistoryAdapter.submitData(strings);
            // The panel opens only when the answer has at least one suggestion; an empty answer
            // hides it.
            viewSuggestion.setVisibility(historys.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

}
