// Stand-in for a device (the start command's host): runs the app under Robolectric against StubServer and saves a screenshot.
package com.kunminx.musipro35.host;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.kunminx.musipro35.L_MainActivity;
import com.music.yt.download.iipuo.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dkey=...] [-Dshot=target/screen.png]
 * Starts the stand-in server and points the app at it, opens the main screen, submits the key if
 * one is given, then draws the window (and a showing dialog) into a 1080x1920 PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;
    private static StubServer server;

    /** Runs before Robolectric creates the application, so the setting is in place first. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        System.setProperty("musipro.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(L_MainActivity.class).setup().get();
        idle(3000);
        String key = System.getProperty("key", "");
        if (!key.isEmpty()) {
            SearchView searchView = activity.findViewById(R.id.search_view);
            searchView.setQuery(key, true);
            idle(8000);
        }

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        decor.draw(canvas);

        // A showing dialog goes on top, centred over a dimmed screen, as a user sees it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            top.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((WIDTH - top.getMeasuredWidth()) / 2f, (HEIGHT - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
        }

        File shot = new File(System.getProperty("shot", "target/screen.png"));
        if (shot.getAbsoluteFile().getParentFile() != null) shot.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    /** Runs the main looper in 100 ms steps, pausing between them so background work can answer. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
