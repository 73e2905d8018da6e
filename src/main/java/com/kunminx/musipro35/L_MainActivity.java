package com.kunminx.musipro35;

import android.os.Bundle;

import com.kunminx.musipro35.b_dao.ADUtil;
import com.kunminx.musipro35.l_ui.l_base.L_BaseActivity;
import com.music.yt.download.iipuo.R;

/**
 * The launcher: hosts the navigation graph, whose start destination is SearchFragment, and
 * initialises the ads.
 */
public class L_MainActivity extends L_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ADUtil.init(this);
    }
}
