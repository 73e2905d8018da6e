/*
 * Base fragment that gives subclasses nav(), the NavController of the navigation host this
 * fragment sits in.
 */
package com.kunminx.musipro35.l_ui.l_base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class L_BaseFragment extends Fragment {

    protected NavController nav() {
        return NavHostFragment.findNavController(this);
    }
}
