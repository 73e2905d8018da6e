/*
 * Robolectric tests for the search screen: a submitted query fills each source tab's list, empty
 * and unrelated results are handled, JMD mode uses a single list, scrolling to the end loads the
 * next page, typing shows suggestions, a notice appears once, and tabs are dropped without a SIM
 * or tube download. submit() waits until every loading bar is hidden, and scrollToEnd() waits for
 * the list to grow and then keeps the looper running a little longer so late answers are counted.
 * The after-step restores the config flags and the download counter, because they are process-wide
 * and each new search screen reads them.
 */
package com.kunminx.musipro35.l_ui.l_page;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro35.AppTestBase;
import com.kunminx.musipro35.L_App;
import com.kunminx.musipro35.databinding.FragmentSearchBinding;
import com.kunminx.musipro35.l_util.L_DownloadedActivity;
import com.kunminx.musipro35.l_util.L_MusicDownloader;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.music.yt.download.iipuo.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class SearchFragmentTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String server = System.getProperty("musipro.server");

    @After
    public void resetStatics() {
        L_App.getFreeMusic().setJMD(false);
        L_App.getFreeMusic().setVersionJMD(9999999);
        L_App.getFreeMusic().setTubeDownload(true);
        L_MusicDownloader.number = 0;
    }

    private static RecyclerView[] tabLists(FragmentSearchBinding b) {
        // The order matches the tab indexes 0 to 4 that the tests select with getTabAt(i).
        return new RecyclerView[]{b.rvVk, b.rvKw, b.rvJuc, b.rvYoutube, b.rvKg};
    }

    private static void submit(SearchFragment f, String key) {
        f.searchView.setQuery(key, true);
        FragmentSearchBinding b = f.mBinding;
        // The JMD bar is included so the same wait works in JMD mode.
        View[] bars = {b.pbSearchLoading, b.pbKwLoading, b.pbJucLoading, b.pbYoutubeLoading, b.pbKgLoading, b.pbJmdLoading};
        idleUntil(() -> {
            // The wait continues while any single bar is still visible.
            for (View bar : bars) if (bar.getVisibility() == View.VISIBLE) return false;
            return true;
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Keeps the main looper running for ms, so that answers still on their way arrive. */
    private static void settle(long ms) {
        // The deadline is in wall-clock time, so waiting for it also lets work from background
        // threads arrive.
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Scrolls to the end, nudges up and back down before the page answers, and waits until the list holds more rows. */
    private static void scrollToEnd(RecyclerView rv) {
        int count = rv.getAdapter().getItemCount();
        // Fetching row 0 first makes sure the list is laid out before scrolling.
        row(rv, 0);
        rv.scrollBy(0, 100000);
        rv.scrollBy(0, -5);
        rv.scrollBy(0, 5);
        idleUntil(() -> rv.getAdapter().getItemCount() > count);
        // The extra 300 ms lets any second answer caused by the nudge arrive, so a page loaded
        // twice would show up as extra rows.
        settle(300);
    }

    private static List<String> titles(List<?> list) {
        List<String> out = new ArrayList<>();
        for (Object m : list) out.add(((BaseMusicItem) m).getTitle());
        return out;
    }

    @Test
    public void submitFillsEveryTab() {
        SearchFragment f = startSearchScreen();
        submit(f, "nora");
        RecyclerView[] lists = tabLists(f.mBinding);
        // The VK list starts with 24 rows, and the other four sources start with 20.
        int[] sizes = {24, 20, 20, 20, 20};
        for (int i = 0; i < 5; i++) {
            f.mBinding.tabLayout.getTabAt(i).select();
            assertEquals(sizes[i], lists[i].getAdapter().getItemCount());
            View row = row(lists[i], 0);
            assertEquals("Paper Lanterns", text(row, R.id.tv_title));
            assertEquals("Nora Vale", text(row, R.id.tv_artist));
            // Only tabs 2 to 4 (Juc, YouTube, KG) are checked for a loaded cover image.
            if (i >= 2) {
                ImageView cover = row.findViewById(R.id.iv_cover);
                idleUntil(() -> cover.getDrawable() != null);
                assertNotNull(cover.getDrawable());
            }
        }
        // The KG cover URL is the server address followed by "/cover/710001.png".
        assertEquals(server + "/cover/710001.png", ((BaseMusicItem) f.mKGMusiclist.get(0)).getCoverImg());
    }

    @Test
    public void emptyViewsAndHiddenWords() {
        SearchFragment f = startSearchScreen();
        FragmentSearchBinding b = f.mBinding;
        View[] empty = {b.noMusicVk, b.noMusicKw, b.noMusicJuc, b.noMusicYt, b.noMusicKg};
        // "Karaoke" is expected to give no results on any tab, so all five empty views show.
        submit(f, "Karaoke");
        for (View v : empty) assertEquals(View.VISIBLE, v.getVisibility());
        submit(f, "zzqq");
        assertEquals(View.VISIBLE, b.noMusicKw.getVisibility());
        for (List<?> l : new List<?>[]{f.mVKMusiclist, f.mKWMusiclist, f.mJucMusiclist, f.mYoutubeMusiclist, f.mKGMusiclist}) {
            assertTrue(l.isEmpty());
        }
        // The "nora" search is started without waiting, and "marsh" follows at once; each list
        // must then hold only the Marsh result, so the earlier answers must not end up in the
        // lists.
        f.searchView.setQuery("nora", true);
        submit(f, "marsh");
        for (List<?> l : new List<?>[]{f.mVKMusiclist, f.mKWMusiclist, f.mJucMusiclist, f.mYoutubeMusiclist, f.mKGMusiclist}) {
            assertEquals(List.of("Marsh Lights"), titles(l));
        }
        assertEquals(View.GONE, b.noMusicVk.getVisibility());
    }

    @Test
    public void jmdModeFillsAndPagesOneList() {
        L_App.getFreeMusic().setJMD(true);
        SearchFragment f = startSearchScreen();
        assertEquals(View.GONE, f.mBinding.viewPager.getVisibility());
        submit(f, "nora");
        // No notice dialog is expected after a submit in JMD mode.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView rv = f.mBinding.rvJmd;
        assertEquals(20, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("Paper Lanterns", text(row, R.id.tv_title));
        assertEquals("Nora Vale", text(row, R.id.tv_artist));
        // After the first page of 20, the next-page URL points to offset 20.
        assertTrue(f.jmdUrl.endsWith("&offset=20"));
        scrollToEnd(rv);
        assertEquals(24, rv.getAdapter().getItemCount());
        assertEquals("Midnight Train", text(row(rv, 20), R.id.tv_title));
        // A page URL the server cannot answer should show the JMD empty view and keep the 24 rows
        // already loaded.
        f.jmdUrl = server + "/no-such-page";
        f.getJMDMusic("nora");
        idleUntil(() -> f.mBinding.noMusicJmd.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f.mBinding.noMusicJmd.getVisibility());
        assertEquals(24, rv.getAdapter().getItemCount());

        L_App.getFreeMusic().setJMD(false);
        // With JMD off and version 1, a new screen is expected to show pagerJmd.
        L_App.getFreeMusic().setVersionJMD(1);
        assertEquals(View.VISIBLE, startSearchScreen().mBinding.pagerJmd.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        SearchFragment f = startSearchScreen();
        submit(f, "nora");
        RecyclerView[] lists = tabLists(f.mBinding);
        // The VK tab at index 0 is skipped; it already starts with 24 rows.
        for (int i = 1; i < 5; i++) {
            f.mBinding.tabLayout.getTabAt(i).select();
            scrollToEnd(lists[i]);
            assertEquals(24, lists[i].getAdapter().getItemCount());
            assertEquals("Midnight Train", text(row(lists[i], 20), R.id.tv_title));
        }
        // One extra KW page moves page_KW from 1 to 2.
        assertEquals(2, f.page_KW);
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearchesIt() throws InterruptedException {
        SearchFragment f = startSearchScreen();
        // Passing false only changes the text, so these three keystrokes do not submit a search.
        for (String s : new String[]{"n", "no", "nor"}) f.searchView.setQuery(s, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        // After 150 ms of looper time and half a second of real time, the test expects no
        // suggestions yet; they appear only while idleUntil keeps the looper running.
        assertEquals(0, f.searchHistoryAdapter.getItemCount());
        idleUntil(() -> f.viewSuggestion.getVisibility() == View.VISIBLE);
        assertEquals(2, f.searchHistoryAdapter.getItemCount());
        assertEquals("Nora Vale", text(row(f.rvSearchHistory, 0), android.R.id.text1));
        View northbound = row(f.rvSearchHistory, 1);
        assertEquals("Northbound", text(northbound, android.R.id.text1));

        // Tapping a suggestion should hide the panel, put the suggestion in the search box and
        // search for it, which here gives a single VK row.
        northbound.performClick();
        idleUntil(() -> f.mBinding.pbSearchLoading.getVisibility() == View.GONE);
        assertEquals(View.GONE, f.viewSuggestion.getVisibility());
        assertEquals("Northbound", f.searchView.getQuery().toString());
        assertEquals("Northbound", text(row(f.mBinding.rvVk, 0), R.id.tv_title));
        assertEquals(1, f.mBinding.rvVk.getAdapter().getItemCount());

        // Focusing the box again brings the suggestions back, and clearing focus hides them.
        f.searchView.requestFocus();
        idleUntil(() -> f.searchHistoryAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, f.viewSuggestion.getVisibility());
        f.searchView.clearFocus();
        assertEquals(View.GONE, f.viewSuggestion.getVisibility());
    }

    @Test
    public void noticeShowsOnFirstSubmitOnly() {
        SearchFragment f = startSearchScreen();
        submit(f, "nora");
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Got it", notice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The "Got it" button should store ShowToast=false in the "customSetting" preferences, and
        // that stops the notice on later submits.
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertFalse(app.getSharedPreferences("customSetting", Context.MODE_PRIVATE).getBoolean("ShowToast", true));
        submit(f, "rain");
        // Still only one dialog shown, so the second submit showed no new notice.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        settle(500);
        // After the 500 ms settle, KW holds just the two "rain" results, and page_KW stays 1, so
        // no extra page was loaded.
        assertEquals(List.of("Midnight Train", "Rain on Tin"), titles(f.mKWMusiclist));
        assertEquals(1, f.page_KW);
    }

    @Test
    public void noSimOrNoTubeDownloadDropsYouTubeAndKg() {
        // Without a SIM, the tab at index 2 is "Juice" and the pager has three pages, so the
        // YouTube and KG tabs are dropped.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        SearchFragment f = startSearchScreen();
        assertEquals("Juice", f.mBinding.tabLayout.getTabAt(2).getText().toString());
        assertEquals(3, f.mBinding.viewPager.getAdapter().getCount());
        submit(f, "nora");
        RecyclerView[] lists = tabLists(f.mBinding);
        for (int i = 0; i < 3; i++) {
            f.mBinding.tabLayout.getTabAt(i).select();
            assertEquals("Paper Lanterns", text(row(lists[i], 0), R.id.tv_title));
        }

        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        // With a SIM present but tube download off, the screen is again expected to have three
        // tabs.
        L_App.getFreeMusic().setTubeDownload(false);
        assertEquals(3, startSearchScreen().mBinding.tabLayout.getTabCount());
    }

    @Test
    public void barButtonsGoBackAndOpenDownloads() {
        // A count of 2 makes the badge start with a numbered drawable, and the identity check
        // below waits for it to change.
        L_MusicDownloader.number = 2;
        SearchFragment first = startSearchScreen();
        ImageView badge = first.mBinding.icDownload;
        Drawable numbered = badge.getDrawable();
        badge.performClick();
        idleUntil(() -> badge.getDrawable() != numbered);
        assertEquals(L_DownloadedActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, L_MusicDownloader.number);
        assertEquals(R.drawable.l_ic_download_search, shadowOf(badge.getDrawable()).getCreatedFromResId());

        Bundle args = new Bundle();
        args.putString("SEARCHKEY", "rain");
        // Navigating to the search destination with a SEARCHKEY argument opens a second screen
        // that searches for "rain" on its own.
        NavHostFragment.findNavController(first).navigate(R.id.searchFragment, args);
        shadowOf(getMainLooper()).idle();
        SearchFragment second = (SearchFragment) first.getParentFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Midnight Train", text(row(second.mBinding.rvVk, 0), R.id.tv_title));
        // The back button on the second screen pops it, which leaves the first screen as the
        // primary navigation fragment.
        second.getView().findViewById(R.id.iv_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertSame(first, first.getParentFragmentManager().getPrimaryNavigationFragment());
    }
}
