package com.kunminx.musipro35.l_ui.l_helper;

import androidx.lifecycle.LifecycleObserver;

/**
 * Lifecycle observer that pages register with. This program has no drawer, so there is
 * nothing to coordinate and it observes no events.
 */
public class L_DrawerCoordinateHelper implements LifecycleObserver {

    private static final L_DrawerCoordinateHelper INSTANCE = new L_DrawerCoordinateHelper();

    private L_DrawerCoordinateHelper() {
    }

    public static L_DrawerCoordinateHelper getInstance() {
        return INSTANCE;
    }
}
