/*
 * Robolectric tests for the screen that lists downloaded songs. put() creates empty files under
 * external storage with chosen modification times, which set the expected order. titles() reads
 * the rows currently attached to the list, and menu() opens a row's option list and picks an entry
 * by index: 0 add to playlist, 1 share, 2 set as ringtone, 3 delete. Two minimal content
 * providers, registered under the authorities "media" and "docs", answer the screen's media and
 * document queries from static fields that the tests fill before starting the activity.
 */
package com.kunminx.musipro35.l_util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro35.AppTestBase;
import com.kunminx.musipro35.l_player.L_PlayerManager;
import com.music.yt.download.iipuo.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class L_DownloadedActivityTest extends AppTestBase {
    private final File ext = Environment.getExternalStorageDirectory();
    private L_DownloadedActivity a;

    private File put(String path, long time) throws Exception {
        File f = new File(ext, path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        // The time is in milliseconds and decides which file is treated as newest.
        f.setLastModified(time);
        return f;
    }

    private void start() {
        a = Robolectric.buildActivity(L_DownloadedActivity.class).setup().get();
    }

    private List<String> titles() {
        // The 100 ms idle runs any reload the screen has posted before the rows are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = a.findViewById(R.id.rv_local);
        List<String> t = new ArrayList<>();
        // Only children currently attached to the RecyclerView are read, so rows scrolled out of
        // view are not counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            t.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return t;
    }

    private AlertDialog dialog() {
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void menu(int row, int item) {
        // Calling titles() first runs pending work and lays out the rows, so the row at that index
        // exists before its icon is tapped.
        titles();
        ((RecyclerView) a.findViewById(R.id.rv_local)).getChildAt(row).findViewById(R.id.iv_download).performClick();
        // The row's icon opens a list dialog, and clicking position item chooses that option.
        dialog().getListView().performItemClick(null, item, item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsFilesNewestFirstPerFolderAndReloadsOnGrant() throws Exception {
        start();
        // With no files and no permission result yet, the empty view shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.nodownload).getVisibility());
        put("Music/a.mp3", 1000_000);
        put("Music/b.m4a", 2000_000);
        // The .txt file is expected to be left out of the list.
        put("Music/c.txt", 3000_000);
        put("Download/AFreeMusic/d.mp3", 1000_000);
        put("AFreeMusic/e.m4a", 1000_000);
        put("ADownloadMusic1/f.mp3", 1000_000);
        String[] perm = {"android.permission.READ_EXTERNAL_STORAGE"};
        // Request code 1949 with a denied result should leave the list empty and show the storage
        // toast.
        a.onRequestPermissionsResult(1949, perm, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(), titles());
        assertEquals("For get local musics,please give us storage permission", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(1949, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        // The Music files come first, newest first (b before a), followed by Download/AFreeMusic,
        // AFreeMusic and ADownloadMusic1, in that order.
        assertEquals(List.of("b", "a", "d", "e", "f"), titles());
        assertEquals(View.GONE, a.findViewById(R.id.nodownload).getVisibility());
    }

    @Test
    public void tapOnRowPlaysIt() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Every data source the player is given is recorded, so the test can check exactly what
        // was played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        File old = put("Music/old.mp3", 1000_000);
        put("Music/new.mp3", 2000_000);
        start();
        ((RecyclerView) a.findViewById(R.id.rv_local)).getChildAt(1).performClick();
        assertEquals(List.of(DataSource.toDataSource(old.getPath())), played);
        assertEquals(1, L_PlayerManager.getInstance().getAlbumIndex());
    }

    @Test
    public void addToPlaylistStoresTheSongInANewOrKeptPlaylist() throws Exception {
        File one = put("Music/one.mp3", 2000_000);
        File two = put("Music/two.mp3", 1000_000);
        start();
        menu(0, 0);
        // Position 0 of the playlist chooser leads to a dialog that asks for a new playlist name.
        dialog().getListView().performItemClick(null, 0, 0);
        AlertDialog name = dialog();
        ((EditText) ((ViewGroup) name.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Road");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        menu(1, 0);
        AlertDialog choose = dialog();
        // Position 1 of the chooser now shows the playlist created above; picking it adds the
        // second song to that playlist.
        assertEquals("Road", choose.getListView().getAdapter().getItem(1));
        choose.getListView().performItemClick(null, 1, 1);
        // Playlists are kept in the "playlists" preferences as a JSON array under the playlist
        // name, in the order songs were added.
        JSONArray songs = new JSONArray(a.getSharedPreferences("playlists", Context.MODE_PRIVATE).getString("Road", "[]"));
        assertEquals(2, songs.length());
        assertEquals(one.getPath(), songs.getJSONObject(0).getString("url"));
        assertEquals("two", songs.getJSONObject(1).getString("title"));
        assertEquals(two.getPath(), songs.getJSONObject(1).getString("url"));
    }

    @Test
    public void shareSendsTheFileProviderUri() throws Exception {
        put("Music/a.mp3", 1000_000);
        start();
        menu(0, 1);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // The file is shared through the app's FileProvider authority, with its path under the
        // "external" root.
        assertEquals(Uri.parse("content://com.music.yt.download.iipuo.fileprovider/external/Music/a.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Gives every provider method a do-nothing answer, so the subclasses below only override what
     * they need.
     */
    public abstract static class Host extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] args) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] args) { return 0; }
    }

    public static class MediaStore extends Host {
        static String path;

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "title"});
            // If the selection starts with "_data", the argument must equal the stored path;
            // otherwise it must be "7". A match returns one row with id 7, and anything else
            // returns an empty cursor.
            if (args[0].equals(s.startsWith("_data") ? path : "7")) c.addRow(new Object[]{7, path, "a"});
            return c;
        }
    }

    private void writeSettings(int mode) {
        // Sets the WRITE_SETTINGS app-op mode for this app's uid and package, which the test
        // switches from denied to allowed.
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), mode);
    }

    @Test
    public void setAsRingtoneAsksForTheGrantThenSetsTheMediaRow() throws Exception {
        MediaStore.path = put("Music/a.mp3", 1000_000).getPath();
        Robolectric.setupContentProvider(MediaStore.class, "media");
        start();
        writeSettings(AppOpsManager.MODE_ERRORED);
        menu(0, 2);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // While the grant is missing, the app should open the write-settings screen for its own
        // package and leave the ringtone unset.
        assertEquals(Uri.parse("package:com.music.yt.download.iipuo"), settings.getData());
        assertNull(Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
        writeSettings(AppOpsManager.MODE_ALLOWED);
        menu(0, 2);
        // With the grant, the ringtone is set to the media URI built from row id 7 that the
        // MediaStore provider returns.
        assertEquals("content://media/external/audio/media/7", Settings.System.getString(a.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndReloads() throws Exception {
        File f = put("Music/a.mp3", 2000_000);
        put("Music/b.mp3", 1000_000);
        start();
        menu(0, 3);
        // The negative button cancels the delete, so the file must still exist.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(f.exists());
        menu(0, 3);
        AlertDialog confirm = dialog();
        assertEquals("DELETE", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(f.exists());
        // Extra looper time lets the reload after the delete finish before the list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("b"), titles());
    }

    @Test
    public void copyPutsTheFolderOnTheClipboardAndBackFinishes() {
        start();
        a.findViewById(R.id.btn_copy).performClick();
        AlertDialog d = dialog();
        assertEquals("Download Dir", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The negative button of the "Download Dir" dialog is the one that copies the folder path
        // to the clipboard.
        assertEquals("Download/AFreeMusic", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    public static class Documents extends Host {
        static final List<String> docs = new ArrayList<>();

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"document_id", "_display_name"});
            // A URI ending in "/children" lists every id in docs; any other URI returns only its
            // own document id. In both cases the display name equals the id.
            for (String id : u.getPath().endsWith("/children") ? docs : List.of(DocumentsContract.getDocumentId(u))) {
                c.addRow(new Object[]{id, id});
            }
            return c;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if (method.equals("android:deleteDocument")) {
                // Deleting a document removes its id from docs, so the test can see which files
                // the screen deleted.
                docs.remove(DocumentsContract.getDocumentId(extras.getParcelable(DocumentsContract.EXTRA_URI)));
            }
            return null;
        }
    }

    @Test
    public void resultOfPickedTreeDeletesItsM3u() {
        Documents.docs.clear();
        Documents.docs.addAll(List.of("a.mp3", "哈哈.m3u"));
        // docs is static, so it is cleared and refilled above before the provider is registered.
        Robolectric.setupContentProvider(Documents.class, "docs");
        start();
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri("docs", "root"));
        // Result code 4212 with a picked tree URI should delete only the .m3u entry.
        shadowOf(a).callOnActivityResult(4212, Activity.RESULT_OK, picked);
        assertEquals(List.of("a.mp3"), Documents.docs);
        // Handling the same result again leaves a.mp3 in place, so only .m3u files are deleted.
        shadowOf(a).callOnActivityResult(4212, Activity.RESULT_OK, picked);
        assertEquals(List.of("a.mp3"), Documents.docs);
    }
}
