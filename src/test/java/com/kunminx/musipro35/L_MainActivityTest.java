/*
 * Checks that launching L_MainActivity lands on SearchFragment with its search view created, the
 * download icon visible, and five tabs, the first of which reads "VK".
 */
package com.kunminx.musipro35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.kunminx.musipro35.l_ui.l_page.SearchFragment;

import org.junit.Test;

public class L_MainActivityTest extends AppTestBase {

    @Test
    public void startsOnTheSearchScreen() {
        SearchFragment search = startSearchScreen();
        assertNotNull(search.searchView);
        assertEquals(View.VISIBLE, search.mBinding.icDownload.getVisibility());
        assertEquals(5, search.mBinding.tabLayout.getTabCount());
        assertEquals("VK", search.mBinding.tabLayout.getTabAt(0).getText().toString());
    }
}
