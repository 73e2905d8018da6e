package com.kunminx.musipro35.l_util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.kunminx.musipro35.L_App;
import com.kunminx.musipro35.b_dao.ADUtil;
import com.kunminx.musipro35.l_feedback.VideoDownload;
import com.music.yt.download.iipuo.R;

import java.util.Locale;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Constants {
    private static OkHttpClient okHttpClient;

    /** An interstitial with a 1 in popupProbability chance. */
    public static void show() {
        VideoDownload config = L_App.getFreeMusic();
        if (config.isShowAD() && chance(config.getPopupProbability())) {
            ADUtil.AdShow();
        }
    }

    /** An interstitial with a 1 in admobProbability chance. */
    public static void showAd() {
        VideoDownload config = L_App.getFreeMusic();
        if (config.isShowAD() && chance(config.getAdmobProbability())) {
            ADUtil.AdShow();
        }
    }

    public static void showDownload() {
        if (L_App.getFreeMusic().isShowAD()) {
            ADUtil.AdShow();
        }
    }

    // A probability of 1 or less means every time.
    private static boolean chance(int probability) {
        return probability <= 1 || new Random().nextInt(probability) == 0;
    }

    /** Jamendo mode: switched on by the config, or for app versions from VersionJMD on. */
    public static boolean isShowJmd(Context context) {
        VideoDownload config = L_App.getFreeMusic();
        try {
            long version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            return config.isJMD() || version >= config.getVersionJMD();
        } catch (PackageManager.NameNotFoundException e) {
            return config.isJMD();
        }
    }

    public static boolean hasSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The one shared client. When the system property "musipro.server" (a base URL) is set at the
     * first call, every request goes to its scheme, host and port, keeping path and query.
     */
    public static synchronized OkHttpClient getOkhttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            String server = System.getProperty("musipro.server");
            if (server != null) {
                HttpUrl base = HttpUrl.get(server);
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                });
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /** True when text holds none of the hidden song words. */
    public static boolean isHideSong(String text) {
        return holdsNone(text, R.array.hide_song);
    }

    /** True when text holds none of the hidden singer words. */
    public static boolean isHideSinger(String text) {
        return holdsNone(text, R.array.hide_singer);
    }

    private static boolean holdsNone(String text, int arrayId) {
        if (text == null) {
            return true;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : L_App.getmContext().getResources().getStringArray(arrayId)) {
            if (lower.contains(word.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    public static String getJmd_ID() {
        return "YOUR_JMD_ID";
    }

    /** Keeps letters, digits, spaces, '-' and '\'' of a Jamendo name; collapses spaces and trims. */
    public static String regex(String name) {
        return name.replaceAll("[^\\p{L}\\p{N} '\\-]", " ").replaceAll(" {2,}", " ").trim();
    }
}
