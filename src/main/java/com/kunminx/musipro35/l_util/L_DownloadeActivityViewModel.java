/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.kunminx.musipro35.l_util;

import androidx.lifecycle.ViewModel;

public class L_DownloadeActivityViewModel extends ViewModel {
}
