package com.kunminx.musipro35.l_bridge.l_state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class L_SearchViewModel extends ViewModel {
    // True once the tabs and their pages are to be set up.
    public final ObservableBoolean initTabAndPage = new ObservableBoolean();
    public final ObservableField<String> pageAssetPath = new ObservableField<>();
}
