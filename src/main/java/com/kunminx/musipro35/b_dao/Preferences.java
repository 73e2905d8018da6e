/*
 * Reads the stored "index" integer from the app-private "preferences" file, defaulting to 0; each
 * getIns call builds a new wrapper around the same file.
 */
package com.kunminx.musipro35.b_dao;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences sp;

    private Preferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static Preferences getIns(Context context) {
        return new Preferences(context);
    }

    public int getIndex() {
        return sp.getInt("index", 0);
    }
}
