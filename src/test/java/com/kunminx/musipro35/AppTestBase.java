package com.kunminx.musipro35;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro35.host.StubServer;
import com.music.yt.download.iipuo.R;
import com.kunminx.musipro35.l_ui.l_page.SearchFragment;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric with the stand-in server answering for the online sources. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTestBase {
    static {
        try {
            System.setProperty("musipro.server", new StubServer().start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected ActivityController<L_MainActivity> main;

    protected SearchFragment startSearchScreen() {
        main = Robolectric.buildActivity(L_MainActivity.class).setup();
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        return (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The view of row pos, once the list has scrolled to it and laid it out. */
    protected static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Runs the main looper in small steps, letting background threads answer, until done or 10 s. */
    protected static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
