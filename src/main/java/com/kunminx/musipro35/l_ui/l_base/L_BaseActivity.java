/*
 * Common base for the app's activities; it adds nothing to AppCompatActivity.
 */
package com.kunminx.musipro35.l_ui.l_base;

import androidx.appcompat.app.AppCompatActivity;

public class L_BaseActivity extends AppCompatActivity {
}
