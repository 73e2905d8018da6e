/*
 * Robolectric tests that tap rows and download icons on the search screen and check the results:
 * the URL the shared player is playing, the file saved under external storage's Music folder,
 * toasts, the notification, the broadcast download count, the feedback screen and ad log lines.
 * Helpers reach into L_PlayerManager's private "player" field by reflection and run
 * FileDownloader's service by hand. Because that state is shared across tests, the before-step
 * clears the player and the download counter and resets the config flags, and the after-step
 * unbinds the download service. Expected audio URLs are built from the base address in the
 * "musipro.server" system property.
 */
package com.kunminx.musipro35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro35.b_dao.ADUtil;
import com.kunminx.musipro35.l_feedback.FeedbackActivity;
import com.kunminx.musipro35.l_player.L_PlayerManager;
import com.kunminx.musipro35.l_ui.l_page.SearchFragment;
import com.kunminx.musipro35.l_util.L_MusicDownloader;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.music.yt.download.iipuo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PlayAndDownloadTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private SearchFragment s;

    @Before
    public void reset() {
        // The counter is static, so it would carry over between tests; the badge test expects
        // exactly 1 after one download, so it must start at 0.
        L_MusicDownloader.number = 0;
        L_App.getFreeMusic().setShowAD(true);
        // JMD mode stays off, so the tabbed lists are shown; the resolution test turns it on only
        // for its last step.
        L_App.getFreeMusic().setJMD(false);
        // Without this, assertPlays could match a player left over from an earlier test instead of
        // one created by this test.
        ReflectionHelpers.setField(L_PlayerManager.getInstance(), "player", null);
        // Every data source reports a 1000 ms length and no preparation delay, so any URL the app
        // sets prepares and plays at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopDownloads() {
        // Unbinding here keeps a download still running in FileDownloader's service from reaching
        // the next test.
        FileDownloader.getImpl().unBindService();
    }

    private void search() {
        search("nora");
    }

    private void search(String key) {
        s = startSearchScreen();
        s.searchView.setQuery(key, true);
    }

    private static View icon(RecyclerView rv, int i) {
        return row(rv, i).findViewById(R.id.iv_download);
    }

    /**
     * The list is raw, so an element that is not a BaseMusicItem throws ClassCastException here.
     */
    private static BaseMusicItem item(List list, int i) {
        return (BaseMusicItem) list.get(i);
    }

    private static String audio(BaseMusicItem item) {
        // For a row whose music id is "42", this gives "<server>/audio/42.mp3", the URL the app is
        // expected to resolve that row to.
        return System.getProperty("musipro.server") + "/audio/" + item.getMusicId() + ".mp3";
    }

    private static MediaPlayer player() {
        // Stays null until the app first plays something, because reset() clears the field.
        return ReflectionHelpers.getField(L_PlayerManager.getInstance(), "player");
    }

    private static void assertPlays(String url) {
        DataSource source = DataSource.toDataSource(url);
        // The URL is wrapped in a DataSource so it can be compared with the shadow's recorded
        // source; the wait ends only when all three conditions hold at the same moment.
        idleUntil(() -> player() != null && source.equals(shadowOf(player()).getDataSource()) && player().isPlaying());
        assertEquals(source, shadowOf(player()).getDataSource());
        assertTrue(player().isPlaying());
    }

    private File music(String title) {
        // The title is used unchanged as the file name, which is what the non-Latin title test
        // relies on.
        return new File(Environment.getExternalStorageDirectory(), "Music/" + title + ".mp3");
    }

    /** Taps the download icon of VK row i and runs FileDownloader's service until the copy is done. */
    private File download(int i) {
        View icon = icon(s.mBinding.rvVk, i);
        // Clearing toasts first means the wait below can only be ended by this download's
        // "Download Complete" toast.
        ShadowToast.reset();
        icon.performClick();
        // A service that is already connected produces no start intent, so the wait accepts either
        // case.
        idleUntil(() -> FileDownloader.getImpl().isServiceConnected() || shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            // Robolectric does not run a started service by itself, so the queued intent is handed
            // to a built service, whose startCommand lets the download proceed.
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        }
        idleUntil(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        // Returns the path where the file is expected; callers check whether it exists.
        return music(item(s.mVKMusiclist, i).getTitle());
    }

    @Test
    public void tappingARowPlaysIt() {
        search();
        // Tab 3 corresponds to rvYoutube in the tab order used by SearchFragmentTest.
        s.mBinding.tabLayout.getTabAt(3).select();
        row(s.mBinding.rvYoutube, 2).performClick();
        assertPlays(audio(item(s.mYoutubeMusiclist, 2)));
    }

    @Test
    public void eachListResolvesItsRowsAndAnUnresolvedRowSaysNoData() {
        search();
        row(s.mBinding.rvVk, 1).performClick();
        // VK and JMD rows are expected to play their own URL, while KW, Juc and KG rows resolve to
        // the server audio URL built from the music id.
        assertPlays(item(s.mVKMusiclist, 1).getUrl());
        row(s.mBinding.rvKw, 3).performClick();
        assertPlays(audio(item(s.mKWMusiclist, 3)));
        s.mBinding.tabLayout.getTabAt(2).select();
        row(s.mBinding.rvJuc, 1).performClick();
        assertPlays(audio(item(s.mJucMusiclist, 1)));
        s.mBinding.tabLayout.getTabAt(4).select();
        row(s.mBinding.rvKg, 4).performClick();
        String kg = audio(item(s.mKGMusiclist, 4));
        assertPlays(kg);

        // An id the server does not know should give a "No data" toast and leave the previous KG
        // track playing.
        item(s.mKGMusiclist, 0).setMusicId("gone");
        row(s.mBinding.rvKg, 0).performClick();
        idleUntil(() -> ShadowToast.showedToast("No data"));
        assertTrue(ShadowToast.showedToast("No data"));
        assertPlays(kg);

        L_App.getFreeMusic().setJMD(true);
        search();
        row(s.mBinding.rvJmd, 1).performClick();
        assertPlays(item(s.mJMDMusiclist, 1).getUrl());
    }

    @Test
    public void leavingTheScreenWhileARowIsLookedUpDoesNotCrash() throws Exception {
        search();
        s.mBinding.tabLayout.getTabAt(4).select();
        View kg = row(s.mBinding.rvKg, 0);
        // While the latch is closed, a task waits on s.executor, so the lookup started by the
        // click is queued behind it and cannot run until the screen is gone.
        CountDownLatch slowLookup = new CountDownLatch(1);
        s.executor.execute(() -> {
            try {
                slowLookup.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from any thread are collected here instead of ending the run; the finally
        // block restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            kg.performClick();
            // This empty task is submitted after the click's lookup, so when its Future completes,
            // the lookup has already run.
            Future<?> lookedUp = s.executor.submit(() -> { });
            main.pause().stop().destroy();
            slowLookup.countDown();
            lookedUp.get(10, TimeUnit.SECONDS);
            // The pause gives any callback posted by the lookup time to run and throw.
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void tappingTheDownloadIconSavesTheSongOnce() {
        search();
        // This first tap starts the download; the tap inside download(1) then comes while it is
        // running, which is what should produce the "This song is downloading " toast.
        icon(s.mBinding.rvVk, 1).performClick();
        File out = download(1);
        assertTrue(ShadowToast.showedToast("This song is downloading "));
        assertTrue(out.exists());
        // The song must go to the shared Music folder, not to the app-specific music directory.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), out.getName()).exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getPath()));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("download"));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals("download", shown.get(0).getChannelId());
        // The title is the song title of VK row 1 followed by " Download Complete".
        assertEquals("Harbor Lights Download Complete", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The file now exists, so another tap should be refused.
        icon(s.mBinding.rvVk, 1).performClick();
        idleUntil(() -> ShadowToast.showedToast("You have already downloaded the song"));
        assertTrue(ShadowToast.showedToast("You have already downloaded the song"));
    }

    @Test
    public void aTitleInAnyScriptNamesItsFile() {
        search("林");
        assertTrue(download(0).exists());
    }

    private int lastCount() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the most recent broadcast, so an earlier count cannot satisfy the check; it
        // returns -1 if the "number" extra is missing.
        Intent last = sent.get(sent.size() - 1);
        assertEquals(L_MusicDownloader.BROADCAST_DOWNLOAD, last.getAction());
        return last.getIntExtra("number", -1);
    }

    @Test
    public void aFinishedDownloadPutsItsCountOnTheDownloadIcon() {
        search();
        ImageView badge = s.mBinding.icDownload;
        download(0);
        assertEquals(1, lastCount());
        // After one download, the badge shows something other than the plain icon; tapping it
        // clears the count back to 0 and restores the plain drawable.
        assertNotEquals(R.drawable.l_ic_download_search, shadowOf(badge.getDrawable()).getCreatedFromResId());
        badge.performClick();
        idleUntil(() -> shadowOf(badge.getDrawable()).getCreatedFromResId() == R.drawable.l_ic_download_search);
        assertEquals(0, lastCount());
        assertEquals(R.drawable.l_ic_download_search, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackOpensAfterADownloadUntilAnswered() {
        search();
        download(0);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        download(1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static long adsShown() {
        // Counts the Unity Ads log lines whose message is exactly "show " followed by ADUtil.pid.
        return ShadowLog.getLogsForTag("UnityAds").stream().filter(l -> l.msg.equals("show " + ADUtil.pid)).count();
    }

    @Test
    public void adsShowAsTheConfigSays() throws Exception {
        // With both probabilities at 1, every tap that can show an ad does.
        L_App.getFreeMusic().setAdmobProbability(1);
        L_App.getFreeMusic().setPopupProbability(1);
        search();
        row(s.mBinding.rvVk, 0);
        File song = music(item(s.mVKMusiclist, 0).getTitle());
        // An empty file at the song's target path makes the icon tap find the song already
        // downloaded, so no real download starts.
        song.getParentFile().mkdirs();
        song.createNewFile();
        // In the first pass, the row tap, icon tap and badge tap are each expected to show one ad,
        // 3 in total; setShowAD(false) then makes the second pass expect none.
        for (int shown : new int[] {3, 0}) {
            long before = adsShown();
            row(s.mBinding.rvVk, 0).performClick();
            icon(s.mBinding.rvVk, 0).performClick();
            s.mBinding.icDownload.performClick();
            assertEquals(shown, adsShown() - before);
            L_App.getFreeMusic().setShowAD(false);
        }
    }
}
