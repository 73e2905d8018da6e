// Stand-in: the project's own binding classes, as the binding compiler would generate them from res/layout/adapter_play_item.xml.
package com.kunminx.musipro35.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.music.yt.download.iipuo.R;

public class AdapterPlayItemBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final ImageView ivDownload;
    public final TextView tvArtist;
    public final TextView tvTitle;

    private AdapterPlayItemBinding(View root) {
        super(root);
        ivCover = root.findViewById(R.id.iv_cover);
        ivDownload = root.findViewById(R.id.iv_download);
        tvArtist = root.findViewById(R.id.tv_artist);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    /**
     * Unlike a generated bind, no layout tag is checked here, so any view is accepted.
     */
    public static AdapterPlayItemBinding bind(View root) {
        return new AdapterPlayItemBinding(root);
    }
}
