/*
 * Draws number badges onto icon bitmaps, always working on a mutable ARGB_8888 copy so the
 * caller's bitmap is left unchanged.
 */
package com.kunminx.musipro35.l_util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class BitmapUtil {
    /** A copy of icon with, when isShowNum, num in white on a red disc at its top-right corner. */
    public static Bitmap generatorNumIcon3(Context context, Bitmap icon, boolean isShowNum, String num) {
        Bitmap out = icon.copy(Bitmap.Config.ARGB_8888, true);
        if (!isShowNum) {
            return out;
        }
        int w = out.getWidth();
        // The radius is a quarter of the shorter side, so the disc spans half of it; for a 96x64
        // icon r = 16, centred at (80, 16) and touching the top and right edges.
        float r = Math.min(w, out.getHeight()) / 4f;
        float cx = w - r;
        float cy = r;
        Canvas canvas = new Canvas(out);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r, circle);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextAlign(Paint.Align.CENTER);
        // Three or more characters get a smaller font so they still fit inside the disc.
        text.setTextSize(num.length() > 2 ? r * 0.9f : r * 1.3f);
        Paint.FontMetrics fm = text.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on cy;
        // ascent is negative, so this moves the baseline down.
        canvas.drawText(num, cx, cy - (fm.ascent + fm.descent) / 2, text);
        return out;
    }
}
