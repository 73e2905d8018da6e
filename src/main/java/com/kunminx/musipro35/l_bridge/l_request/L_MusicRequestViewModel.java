/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.kunminx.musipro35.l_bridge.l_request;

import androidx.lifecycle.ViewModel;

public class L_MusicRequestViewModel extends ViewModel {
}
