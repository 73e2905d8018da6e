/*
 * Keeps its show-again flag in the private "feedback" preferences file; only a button press writes
 * false, so backing out leaves the flag set and the prompt can return.
 */
package com.kunminx.musipro35.l_feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.music.yt.download.iipuo.R;

/**
 * Asks once for feedback. Either answer stores the flag that isShowFeedbackDialog reads and
 * closes the host activity.
 */
public class L_FeedbackDialogFragment extends DialogFragment {

    private static final String PREFS = "feedback";
    private static final String KEY_SHOW = "show";

    /**
     * True on a fresh install, because the key is absent until one of the buttons writes false.
     */
    public static boolean isShowFeedbackDialog(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHOW, true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured as a local so the click handler can still write preferences and finish the host
        // after dismiss has detached the fragment.
        FragmentActivity host = requireActivity();
        // Both buttons share this one listener, so "OK" and "No thanks" have exactly the same
        // effect.
        DialogInterface.OnClickListener answered = (dialog, which) -> {
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // a later isShowFeedbackDialog call in this process already sees false.
            host.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().putBoolean(KEY_SHOW, false).apply();
            dismiss();
            host.finish();
        };
        return new AlertDialog.Builder(host, R.style.FeedbackDialogTheme)
                .setTitle("Feedback")
                .setMessage("Do you enjoy this app? We would be glad to hear your feedback.")
                .setPositiveButton("OK", answered)
                .setNegativeButton("No thanks", answered)
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling with the back key or a touch outside skips the answered listener, so the flag
        // stays true.
        super.onCancel(dialog);
        // Backed out without answering: close the host, ask again another time.
        requireActivity().finish();
    }
}
