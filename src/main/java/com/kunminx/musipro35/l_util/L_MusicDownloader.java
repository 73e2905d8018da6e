/*
 * Downloads one track from a URL with the FileDownloader library into the app's external music
 * folder, shows progress in a notification, and then copies the file to the public Music folder on
 * a background task. Callers configure it through the chained setters (context, current music,
 * title, URL) and then call download, which skips the work when a matching file already exists or
 * the track is marked as downloading. Download events reach the four abstract callbacks that
 * subclasses implement, and each completion bumps a static counter that is broadcast.
 */
package com.kunminx.musipro35.l_util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.kunminx.architecture.utils.FileUtils;
import com.kunminx.musipro35.L_App;
import com.kunminx.musipro35.L_MainActivity;
import com.kunminx.musipro35.b_dao.Preferences;
import com.kunminx.musipro35.l_data.l_bean.L_TestAlbum;
import com.kunminx.musipro35.l_feedback.FeedbackActivity;
import com.kunminx.musipro35.l_feedback.L_FeedbackDialogFragment;
import com.kunminx.musipro35.l_youtube.L_AsyncTaskParallel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.Serializable;
import java.util.Random;
import java.util.regex.Pattern;

public abstract class L_MusicDownloader implements Serializable {

    private Context context;
    /**
     * Counts completed downloads across all instances for the life of the process and is sent as
     * the "number" extra of BROADCAST_DOWNLOAD.
     */
    public static int number;
    private long downloadId;
    private L_TestAlbum.TestMusic currentMusic;
    private String downloadUrl;
    private String fileName;
    private String title;
    private String description;
    private String outputDirFileName;
    private String downloadDir = Environment.getExternalStorageDirectory() + "/Music";
    /**
     * Any run of characters other than word characters (letters of any script, marks, digits, '_')
     * becomes one space in setTitle, so the title is usable as a file name.
     */
    private Pattern invalidCharacters = Pattern.compile("[^\\p{L}\\p{M}\\p{N}_]+");
    private String downloadDir3 = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "AFreeMusic";

    /**
     * Starts random, but downloadByMe overwrites it with the id returned by start(), so the
     * progress, completion and error notifications all use that id.
     */
    int notificationId =  new Random().nextInt(999999);

    public L_MusicDownloader setCurrentMusic(L_TestAlbum.TestMusic music) {
        this.currentMusic = music;
        return this;
    }

    private String parentDirName;

    public L_MusicDownloader() { }

    public L_MusicDownloader setContex(Context context) {
        this.context = context;
        return this;
    }

    /**
     * null can't be set title but ""can
     *
     * @param title title
     * @return L_MusicDownloader
     */
    public L_MusicDownloader setTitle(String title) {
        // Example: "Rock & Roll / Live!" becomes "Rock Roll Live", since each run of other
        // characters turns into one space and the trailing space is trimmed.
        this.title = invalidCharacters.matcher(title).replaceAll(" ").trim();

        return this;
    }

    public L_MusicDownloader setDescription(String description) {
        this.description = description;
        return this;
    }

    public L_MusicDownloader setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }


    public static final int STATUS_COMPLETE = 0;
    public static final int STATUS_OPEN = 1;
    public static final String BROADCAST_DOWNLOAD = "MusicDownloader.ACTION_DOWNLOAD";
    /**
     * Three paths are checked: the sanitized title under /Music, and the unsanitized currentMusic
     * title with .m4a or .mp3 under the Downloads folder, so the two names can differ.
     * currentMusic, title and downloadUrl must be set before this call.
     */
    public void download() {
        checkParentIsExsit();
        String path = downloadDir + "/" + title + ".mp3";
        File file = new File(path);
        File file3 = new File(downloadDir3, currentMusic.getTitle() + ".m4a");
        File file4 = new File(downloadDir3, currentMusic.getTitle() + ".mp3");
        if (file.exists() || file3.exists() || file4.exists()) {
            ToastUtils.show("You have already downloaded the song");
        } else if (currentMusic.isDownload) {
            ToastUtils.show("This song is downloading ");
        } else {
            currentMusic.isDownload = true;
            downloadByMe(title);
        }
    }



    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final void downloadByMe(String title) {
        // The library writes to the app-specific folder first, and CopyAsy later moves the file to
        // out; download passes this.title, so input and out share one name.
        String inputDir = L_App.getmContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
        String input = inputDir + "/" + this.title + ".mp3";
        String out = downloadDir + "/" + title + ".mp3";

        notificationId = FileDownloader.getImpl().create(downloadUrl).setPath(input).setListener(new FileDownloadListener() {
                    @Override
                    public void warn(BaseDownloadTask task) {

                    }

                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void started(BaseDownloadTask task) {
                        onFileDownloadStarted();
                        ToastUtils.show("Start Download");
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Arguments go as (total, so far), matching the order declared by
                        // onDownloading.
                        onDownloading(totalBytes, soFarBytes);

                        // show progress bar and set current progress
                        getInitManager().notify(
                                notificationId,
                                getNotification(
                                        soFarBytes,
                                        totalBytes, false, L_MusicDownloader.this.title + " Downloading...").build());



                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        // The progress notification is cancelled and replaced under the same id by
                        // one with progress -1, which getNotification shows without percent or bar
                        // and as not ongoing.
                        onDownloadComplete(L_MusicDownloader.this.title);
                        getInitManager().cancel(notificationId);
                        // hide progress bar
                        getInitManager().notify(
                                notificationId,
                                getNotification(-1, 1, true, L_MusicDownloader.this.title + " Download Complete").build());

                        // The copy runs in the background while the counter is bumped and
                        // broadcast right away, before the file reaches /Music.
                        new CopyAsy(input, out).executeInParallel();
                        number++;
                        L_App.getmContext().sendBroadcast(new Intent(BROADCAST_DOWNLOAD).putExtra("number", number));


                    }



                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        getInitManager().cancel(notificationId);
                        onDownloadError();
                        ToastUtils.show("Download Error Please try again");
                        // Only an error clears isDownload; after a success the flag stays set, and
                        // download relies on the file-exists checks instead.
                        currentMusic.isDownload = false;
                    }

                }).start();





    }

    public class CopyAsy extends L_AsyncTaskParallel<Void,Void,Boolean> {

        public String input;
        public String out;

        public CopyAsy(String input, String out) {

            this.input=input;
            this.out=out;
        }

        /**
         * Copies, deletes the temporary file and asks the scanner to index the copy as audio/mpeg
         * without checking whether the copy worked; it returns true in every case.
         */
        @Override
        public Boolean doInBackground(Void... voids) {
            FileUtil.copyFiles(input,out);
            FileUtil.deleteFiles(input);
            MediaScannerConnection.scanFile(context, new String[]{out}, new String[]{"audio/mpeg"}, null);
            ToastUtils.showLooper("Download Complete");
            showFeedback();

            return true;
        }


    }

    /**
     * Opens the feedback screen only when the stored index is at most 1 and the dialog fragment's
     * check allows it; any exception is swallowed so the finished download is unaffected.
     */
    public void showFeedback() {
        try {
            if (Preferences.getIns(context).getIndex() <= 1) {
                if (L_FeedbackDialogFragment.isShowFeedbackDialog(context)) {

                    context.startActivity(new Intent(context, FeedbackActivity.class));
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Example: progress 512 of max 2048 gives 512 / 2048 * 100 = 25, shown as "25%" with a
     * determinate bar, while progress 0 or -1 shows only the title. Without a set context the
     * application context is used.
     */
    public final NotificationCompat.Builder getNotification(int progress, int max, boolean indeterminate, String title) {
        if (context == null) {
            context = L_App.getmContext();
        }
        Intent intent = new Intent(context, L_MainActivity.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download")
                .setOngoing(!indeterminate)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title);

        if (progress > 0) {
            builder.setContentText(((int) (((float) progress) / max * 100)) + "%");
            builder.setProgress(max, progress, false);
        }

        return builder;
    }

    public NotificationManager getInitManager() {
        return (NotificationManager) L_App.getmContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }





    /**
     * Creates only the Downloads folder; the /Music folder that CopyAsy writes to is not created
     * here.
     */
    public void checkParentIsExsit() {
        FileUtils.createOrExistsDir(downloadDir3);
    }

    /**
     * Called from the download listener for each progress event, with the total byte count first
     * and the bytes received so far second.
     */
    public abstract void onDownloading(int total, int complete);

    public abstract void onDownloadError();

    public abstract void onFileDownloadStarted();

    /**
     * Receives the sanitized title when the download task completes, before the file has been
     * copied to /Music.
     */
    public abstract void onDownloadComplete(String title);


}
