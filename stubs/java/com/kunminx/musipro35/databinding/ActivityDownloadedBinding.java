// Stand-in: the project's own binding classes, as the binding compiler would generate them from res/layout/activity_downloaded.xml.
package com.kunminx.musipro35.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro35.l_util.L_DownloadedActivity;
import com.music.yt.download.iipuo.R;

public class ActivityDownloadedBinding extends ViewDataBinding {
    public final TextView nodownload;
    public final RecyclerView rvLocal;
    private final View ivBack;
    private final View btnCopy;

    private ActivityDownloadedBinding(View root) {
        super(root);
        nodownload = root.findViewById(R.id.nodownload);
        rvLocal = root.findViewById(R.id.rv_local);
        ivBack = root.findViewById(R.id.iv_back);
        btnCopy = root.findViewById(R.id.btn_copy);
    }

    public static ActivityDownloadedBinding bind(View root) {
        return new ActivityDownloadedBinding(root);
    }

    /** Back button -> click.back(), copy button -> click.copy(). */
    public void setClick(L_DownloadedActivity.ClickProxy click) {
        // This stub sets the listeners at once, while a generated binding stores the click
        // variable and applies it during its deferred binding pass.
        ivBack.setOnClickListener(v -> click.back());
        btnCopy.setOnClickListener(v -> click.copy());
    }
}
