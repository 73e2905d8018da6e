package com.kunminx.musipro35.l_util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kunminx.musipro35.L_App;

/** Toasts that may be asked for from any thread: each is posted to the main looper. */
public class ToastUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        main.post(() -> Toast.makeText(L_App.getmContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showLooper(String msg) {
        show(msg);
    }
}
