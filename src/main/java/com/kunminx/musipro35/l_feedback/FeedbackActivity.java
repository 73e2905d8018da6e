package com.kunminx.musipro35.l_feedback;

import android.os.Bundle;

import com.kunminx.musipro35.l_ui.l_base.L_BaseActivity;

/**
 * A bare host for the feedback dialog; the dialog finishes it when answered.
 */
public class FeedbackActivity extends L_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new L_FeedbackDialogFragment().show(getSupportFragmentManager(), "feedback");
        }
    }
}
