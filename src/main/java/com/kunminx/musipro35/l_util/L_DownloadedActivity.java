/*
 * Lists the .mp3 and .m4a files found in four fixed external-storage folders, newest first within
 * each folder, and lets the user play, share, set as ringtone, add to a playlist or delete them.
 * getMusics rebuilds the shared mMusiclist by calling getMusicss once per folder and then hands
 * that list to the adapter. Tapping a row loads the whole list into the player as an album and
 * plays the tapped position, while the row's icon opens a menu that routes to the ringtone, share
 * and delete helpers. Deletion first tries a direct file delete and rescans after a delay; if that
 * fails it deletes the media-store row, which may need system consent.
 */
package com.kunminx.musipro35.l_util;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro35.databinding.ActivityDownloadedBinding;
import com.kunminx.musipro35.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro35.l_data.l_bean.L_TestAlbum;
import com.kunminx.musipro35.l_player.L_PlayerManager;
import com.kunminx.musipro35.l_ui.l_base.L_BaseActivity;
import com.kunminx.musipro35.u_playlist.AddToPlaylistDialog;
import com.kunminx.musipro35.u_playlist.Song;
import com.music.yt.download.iipuo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class L_DownloadedActivity extends L_BaseActivity {

    public L_DownloadeActivityViewModel mDownloadeActivityViewModel;
    public ClipboardManager cm;
    public ActivityDownloadedBinding mBinding;
    public SimpleBaseBindingAdapter mAdapter;
    public ClipData mClipData;
    /**
     * getMusics clears and refills this list before handing it to the adapter, the album built on
     * row taps reads it, and deleteMusic removes items from it directly.
     */
    public List mMusiclist =  new ArrayList<>();
    /**
     * Third of the four folders scanned by getMusics, directly under the external storage root.
     */
    public String downloadDir = Environment.getExternalStorageDirectory() + "/AFreeMusic";

    /**
     * Second folder scanned by getMusics; it sits under the public Downloads directory, matching
     * the path named in the copy dialog.
     */
    public String downloadDir3 = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "AFreeMusic";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDownloadeActivityViewModel = ViewModelProviders.of(this).get(L_DownloadeActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded);
        mBinding.setClick(new ClickProxy());
        mBinding.rvLocal.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each row shows title and artist name and reuses the download icon as the button that
        // opens the per-item menu.
        mAdapter = new SimpleBaseBindingAdapter<L_TestAlbum.TestMusic, AdapterPlayItemBinding>(this, R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(AdapterPlayItemBinding binding, L_TestAlbum.TestMusic model, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(model.getTitle());
                binding.tvArtist.setText(model.getArtist().getName());
                binding.ivDownload.setImageResource(R.drawable.l_ic_menu_delete);
                L_PlayerManager.getInstance().getAlbumIndex();
                binding.getRoot().setOnClickListener(view -> {
                    Constants.show();
                    // A fresh album is built from the whole current list on every tap, so the
                    // adapter position read at click time indexes the same order shown on screen.
                    L_TestAlbum album = new L_TestAlbum();
                    album.setMusics(mMusiclist);
                    album.setAlbumMid("download");
                    L_PlayerManager.getInstance().loadAlbum(album);
                    L_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                });

                binding.ivDownload.setOnClickListener(view -> {
                    onMoreClick(model);
                });

            }
        };
        // Loads the list at once; onRequestPermissionsResult calls getMusics again when request
        // 1949 is granted.
        getMusics();
    }

    /**
     * Matched in onActivityResult, whose data is read as a document-tree URI.
     */
    public final int REQUEST_CODE_FOR_DIR = 4212;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a successful result for REQUEST_CODE_FOR_DIR is handled; a missing data intent,
        // URI, tree or matching file each ends the method silently.
        if (requestCode == REQUEST_CODE_FOR_DIR && resultCode == RESULT_OK) {
            Uri uri = null;
            if (resultData != null) {
                uri = resultData.getData();
                if (uri == null) {
                    return;
                }

                DocumentFile documentFile = DocumentFile.fromTreeUri(this, uri);
                if (documentFile == null) {
                    return;
                }
                // Looks up one fixed-name .m3u file directly inside the granted tree and deletes
                // it through DocumentsContract.
                DocumentFile documentFile2 = documentFile.findFile("哈哈.m3u");
                if (documentFile2 == null) {
                    return;
                }
                uri = documentFile2.getUri();
                Log.e("dafda", uri.toString());
                deleteFile(uri);

            }
        }
    }

    /**
     * 删除指定uri的文件
     */
    public void deleteFile(Uri dirUri) {
        // A null URI is ignored, and a FileNotFoundException from the provider is only printed, so
        // callers get no failure signal.
        if (dirUri != null) {
            try {
                DocumentsContract.deleteDocument(this.getContentResolver(), dirUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 隐式接收权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1949 is handled; the grant is judged from the first result alone, and
        // an empty result array counts as denied.
        switch (requestCode) {
            case 1949:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getMusics();
                } else {
                    Toast.makeText(this, "For get local musics,please give us storage permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Rebuilds the list from scratch on each call. Four folders are scanned in a fixed order and
     * each folder's files are sorted newest first, so the final list is grouped by folder rather
     * than ordered by date overall; the empty-state view is then toggled from the final size.
     */
    public void getMusics(){
        mMusiclist.clear();

        getMusicss(Environment.getExternalStorageDirectory() + "/Music");
        getMusicss(downloadDir3);
        getMusicss(this.downloadDir);
        getMusicss(Environment.getExternalStorageDirectory() + "/ADownloadMusic1");
        mAdapter.setList(mMusiclist);
        mBinding.rvLocal.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        if (mMusiclist.size() == 0){
            mBinding.nodownload.setVisibility(View.VISIBLE);
        } else {mBinding.nodownload.setVisibility(View.GONE);}

    }

    /**
     * The item order of R.array.music_dialog must match cases 0 to 3 below; any other index does
     * nothing.
     */
    public final void onMoreClick(L_TestAlbum.TestMusic music) {
        AlertDialog.Builder builder = new AlertDialog.Builder(L_DownloadedActivity.this);
        builder.setTitle(music.getTitle());
        builder.setItems(R.array.music_dialog, (dialog, which) -> {
            switch (which) {
                case 0:
                    // The Song is built from title, artist name, file path and music id.
                    AddToPlaylistDialog.create(
                            new Song(music.getTitle(),
                                    music.getArtist().getName(),
                                    music.getUrl(),
                                    music.getMusicId()
                            )
                    ).show(this.getSupportFragmentManager(), "ADD_PLAYLIST");
                    break;
                case 1:
                    // Share
                    shareMusic(music);
                    break;
                case 2:
                    // Set As Ringtone
                    requestSetRingtone(music);
                    break;
                case 3:
                    // Delete Operation
                    deleteMusic(music);
                    break;
            }
        });
        builder.show();
    }

    /**
     * Set the Music as Ringtone
     *
     * @param music mediaFile
     */
    public final void requestSetRingtone(L_TestAlbum.TestMusic music) {
        // From API 23 the write-settings permission is needed; without it the user is sent to the
        // system page and the call ends, so the action has to be picked again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean settingsCanWrite = Settings.System.canWrite(getApplicationContext());
            if (!settingsCanWrite) {
                // 如果没有修改系统设置权限则跳转到设置页
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, 0);
                return;
            }
        }
        // The media-store id is looked up by file path; an unindexed file yields 0, which
        // setRingtone then finds no row for.
        setRingtone(L_DownloadedActivity.this, getId(music.getUrl()));
    }

    /**
     * Returns the _ID of the audio row whose DATA column equals the path, or 0 when the query
     * returns null or no rows.
     */
    public final long getId(String songPath) {
        //查询媒体数据库
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(songPath);
        Cursor cursor = getContentResolver().query(uri, null, MediaStore.Audio.Media.DATA + "=?", new String[]{songPath}, null);
        if (cursor == null) {
            return 0;
        }
        long id = 0;
        //将游标移到开头
        if (cursor.moveToFirst()) {
            //如果游标不为空
            if (cursor.getCount() > 0) {
                id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            }
        }
        cursor.close();
        return id;

    }

    /**
     * 设置来电铃声
     */
    public void setRingtone(Context context, long id) {
        // Queries the row again by id and writes its content URI to the system ringtone setting
        // only when exactly one row matches; zero matches, as with id 0, end with no toast.
        ContentResolver resolver = context.getContentResolver();
        Uri srcFileUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Uri realSrcFileUri = ContentUris.withAppendedId(srcFileUri, id);
        Cursor cursor;
        try {
            cursor = resolver.query(srcFileUri, new String[]{MediaStore.Audio.AudioColumns.TITLE}, MediaStore.Audio.AudioColumns._ID + "=?", new String[]{String.valueOf(id)}, null);
        } catch (SecurityException e) {
            return;
        }
        try {
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();
                Settings.System.putString(resolver, Settings.System.RINGTONE, realSrcFileUri.toString());
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Set the ringtone fail", Toast.LENGTH_LONG).show();
        } finally {
            if (cursor != null) cursor.close();
        }

    }


    /**
     * Share a single music
     */
    public final void shareMusic(L_TestAlbum.TestMusic music) {
        File media = new File(music.getUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.music.yt.download.iipuo.fileprovider", media);
        } else {
            uri = Uri.fromFile(media);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }


    /**
     * Delete a single music
     */
    public final void deleteMusic(L_TestAlbum.TestMusic music) {
        // Asks for confirmation first. On a successful File.delete the scanner is told about the
        // path and the list is rebuilt by a rescan posted 500 ms later on the main thread;
        // otherwise the media-store row is deleted and the item is removed from the in-memory list
        // at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FeedbackDialogTheme);
        builder.setMessage("Delete"+music.getTitle()+"?");
        builder.setPositiveButton("DELETE", (dialog, which) -> {
            File media = new File(music.getUrl());
            if (media.delete()) {
                //update the music list
                refreshMediaFiles(music.getUrl());
                new Handler(Looper.getMainLooper()).postDelayed(() -> updateMusicList(), 500);
            } else {
                try {
                    deleteMedia(music.getUrl(), this);
                    // Runs as soon as deleteMedia returns, even when it only launched a consent
                    // dialog, so the row leaves the list before the user answers.
                    mMusiclist.remove(music);
                    mAdapter.setList(mMusiclist);
                    if (mMusiclist.size() == 0){
                        mBinding.nodownload.setVisibility(View.VISIBLE);
                    }
                    mBinding.rvLocal.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    refreshMediaFiles(music.getUrl());
                } catch (Exception e) {
                    // Any exception, such as the SecurityException deleteMedia rethrows below API
                    // 30, shows this toast before the list is touched.
                    ToastUtils.show("Delete fail");
                }
            }
        }).setNegativeButton("CANCEL", null);
        builder.show();
    }

    /**
     * Deletes the media-store row for this path. On API 30 and above, a SecurityException is
     * turned into a system consent dialog, which reports back with request code 0x101. Below API
     * 30 it is thrown on to the caller.
     */
    public void deleteMedia(@NonNull String mediaUrl, @NonNull Context context) throws IntentSender.SendIntentException {
        // getId returns 0 for a path the media store has not indexed, and that 0 is then used as
        // the row id below.
        long id = getId(mediaUrl);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    id);
            contentResolver.delete(
                    uri,
                    MediaStore.Audio.Media._ID + " = ?",
                    new String[]{String.valueOf(id)}
            );
        } catch (SecurityException securityException) {
            // Android 11 (Scoped storage) 及以上抛出的异常
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                List<Uri> deleteList = new ArrayList<Uri>();
                deleteList.add(ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id));
                // createDeleteRequest asks the user to confirm deleting the listed row;
                // onActivityResult here only handles REQUEST_CODE_FOR_DIR, so nothing is refreshed
                // from that answer.
                PendingIntent pendingIntent =
                        MediaStore.createDeleteRequest(context.getContentResolver(), deleteList);
                startIntentSenderForResult(
                        pendingIntent.getIntentSender(), 0x101,
                        null, 0, 0, 0, null);
            } else {
                throw securityException;
            }
        }
        // Runs after a delete or a consent request so observers of the audio table refresh.
        context.getContentResolver().notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null);
    }


    /**
     * Rebuilds the list by a full rescan of the four folders.
     */
    public final void updateMusicList() {
        mMusiclist.clear();
        getMusics();
    }

    /**
     * Asks the media scanner to rescan one path so the media store updates or drops its row for
     * it.
     */
    public final void refreshMediaFiles(String filePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath));
        sendBroadcast(intent);
    }


    /**
     * Appends, without clearing, one entry per matching file directly in the folder (subfolders
     * are not entered), newest first; a missing or empty folder adds nothing.
     */
    public void getMusicss(String path){
        File file = new File(path);
        if (file.exists()){
            File[] songFiles = file.listFiles();
            if(null==songFiles||songFiles.length==0){
                return;
            }
            File[] files = sortByDownloadRecentDate(songFiles);
            List<File> fileList = new ArrayList<>(Arrays.asList(files));
            for (int i = 0; i < fileList.size(); i++) {
                File f = fileList.get(i);
                // The tests are substring matches, so "a.mp3.m4a" passes both and is added twice,
                // titled "a" by the first branch and "a.mp3" by the second.
                if(f.getName().contains(".mp3")){
                    String title = f.getName().split("\\.mp3")[0];
                    L_TestAlbum.TestMusic music = new L_TestAlbum.TestMusic();
                    music.setTitle(title);
                    music.setUrl(f.getPath());
                    L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                    // An artist with an empty name is attached because the row binder and
                    // onMoreClick call getArtist().getName().
                    testArtist.setName("");
                    music.setArtist(testArtist);
                    mMusiclist.add(music);
                }
                if(f.getName().contains(".m4a")){
                    String title = f.getName().split("\\.m4a")[0];
                    L_TestAlbum.TestMusic music = new L_TestAlbum.TestMusic();
                    music.setTitle(title);
                    music.setUrl(f.getPath());
                    L_TestAlbum.TestArtist testArtist = new L_TestAlbum.TestArtist();
                    testArtist.setName("");
                    music.setArtist(testArtist);
                    mMusiclist.add(music);
                }
            }
        }
    }

    /**
     * Sorts the given array in place by ascending modification time, then returns a reversed copy
     * so the newest file comes first: times 5, 9, 7 sort to 5, 7, 9 and come back as 9, 7, 5. The
     * long difference is mapped to -1, 0 or 1 instead of being cast to int, which could overflow.
     */
    public File[] sortByDownloadRecentDate(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;
            }

        });
        final List<File> fileList = new ArrayList<>(Arrays.asList(files));
        Collections.reverse(fileList);
        return fileList.toArray(new File[fileList.size()]);
    }

    /**
     * Bound to the layout as its click handler: back closes the screen, and copy shows the
     * download folder and puts its relative path on the clipboard.
     */
    public class ClickProxy {
        public void back() {
            finish();
        }

        public void copy() {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(L_DownloadedActivity.this);
            builder.setTitle("Download Dir").setMessage("Music downloaded" +" "+" folder: "+" "+"Download/AFreeMusic/")
                    .setNegativeButton("copy", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            mClipData = ClipData.newPlainText("Label", "Download/AFreeMusic");
                            cm.setPrimaryClip(mClipData);
                            dialog.dismiss();
                            ToastUtils.show("Already pasted to clipboard");
                        }
                    });
            builder.create().show();

        }
    }
}
