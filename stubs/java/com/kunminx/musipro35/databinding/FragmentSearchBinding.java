// Stand-in: the project's own binding classes, as the binding compiler would generate them from res/layout/fragment_search.xml.
package com.kunminx.musipro35.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.musipro35.l_bridge.l_state.L_SearchViewModel;
import com.kunminx.musipro35.l_ui.l_page.SearchFragment;
import com.music.yt.download.iipuo.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchBinding extends ViewDataBinding {
    public final ImageView icDownload;
    public final TextView noMusicJmd, noMusicJuc, noMusicKg, noMusicKw, noMusicVk, noMusicYt;
    public final FrameLayout pagerJmd, pagerKg, pagerYoutube;
    public final ProgressBar pbJmdLoading, pbJucLoading, pbKgLoading, pbKwLoading, pbSearchLoading, pbYoutubeLoading;
    public final RecyclerView rvJmd, rvJuc, rvKg, rvKw, rvVk, rvYoutube;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * A generated binding would expose this view as a public final field, as it does for every
     * view with an id.
     */
    private final View ivBack;

    private FragmentSearchBinding(View root) {
        super(root);
        icDownload = root.findViewById(R.id.ic_download);
        noMusicJmd = root.findViewById(R.id.no_music_jmd);
        noMusicJuc = root.findViewById(R.id.no_music_juc);
        noMusicKg = root.findViewById(R.id.no_music_kg);
        noMusicKw = root.findViewById(R.id.no_music_kw);
        noMusicVk = root.findViewById(R.id.no_music_vk);
        noMusicYt = root.findViewById(R.id.no_music_yt);
        pagerJmd = root.findViewById(R.id.pager_jmd);
        pagerKg = root.findViewById(R.id.pager_kg);
        pagerYoutube = root.findViewById(R.id.pager_youtube);
        pbJmdLoading = root.findViewById(R.id.pb_jmd_loading);
        pbJucLoading = root.findViewById(R.id.pb_juc_loading);
        pbKgLoading = root.findViewById(R.id.pb_kg_loading);
        pbKwLoading = root.findViewById(R.id.pb_kw_loading);
        pbSearchLoading = root.findViewById(R.id.pb_search_loading);
        pbYoutubeLoading = root.findViewById(R.id.pb_youtube_loading);
        rvJmd = root.findViewById(R.id.rv_jmd);
        rvJuc = root.findViewById(R.id.rv_juc);
        rvKg = root.findViewById(R.id.rv_kg);
        rvKw = root.findViewById(R.id.rv_kw);
        rvVk = root.findViewById(R.id.rv_vk);
        rvYoutube = root.findViewById(R.id.rv_youtube);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        ivBack = root.findViewById(R.id.iv_back);
    }

    public static FragmentSearchBinding bind(View root) {
        return new FragmentSearchBinding(root);
    }

    /** Back button -> click.back(), download icon -> click.download(). */
    public void setClick(SearchFragment.ClickProxy click) {
        // This stub sets the listeners at once, while a generated binding stores click and applies
        // it during its deferred binding pass.
        ivBack.setOnClickListener(v -> click.back());
        icDownload.setOnClickListener(v -> click.download());
    }

    /** Sets up tabs and pages once vm.initTabAndPage is true. */
    public void setVm(L_SearchViewModel vm) {
        // This stub registers its own callback and acts on each change to true, while a generated
        // setVm records vm and reads initTabAndPage during its deferred executeBindings pass.
        vm.initTabAndPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (vm.initTabAndPage.get()) {
                    initTabAndPage();
                }
            }
        });
        // Already true (a view re-created over a kept ViewModel): like the binding's deferred pass,
        // wait until the caller has removed the pages it drops.
        if (vm.initTabAndPage.get()) {
            getRoot().post(this::initTabAndPage);
        }
    }

    /**
     * Pages the ViewPager over the page views still in it, titled by the tabs as they stand. The
     * pages leave the ViewPager and the adapter adds back the ones it shows.
     */
    private void initTabAndPage() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            pages.add(viewPager.getChildAt(i));
        }
        CharSequence[] titles = new CharSequence[tabLayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabLayout.getTabAt(i).getText();
        }
        viewPager.removeAllViews();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
