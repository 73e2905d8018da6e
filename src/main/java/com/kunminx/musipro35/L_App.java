package com.kunminx.musipro35;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.kunminx.musipro35.l_feedback.VideoDownload;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * The application: holds the app context and the VideoDownload config (its defaults until
 * something sets it), creates the "download" notification channel and sets up FileDownloader.
 */
public class L_App extends Application {

    private static Context mContext;
    private static VideoDownload freeMusic = new VideoDownload();

    public static Context getmContext() {
        return mContext;
    }

    public static VideoDownload getFreeMusic() {
        return freeMusic;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download", "Download", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        FileDownloader.setupOnApplicationOnCreate(this);
    }
}
