/*
 * Reports a drag of the setting menu as an open panel when it starts, and as a closed panel when
 * it ends unless the menu stayed open.
 */
package com.duowan.zoe.ui.main;

import com.slidingmenu.lib.SlidingMenu;

class PanelDragListener implements SlidingMenu.DragListener {

    final MainActivity activity;

    PanelDragListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartDrag() {
        activity.onPanelOpened();
    }

    @Override
    public void onStopDrag() {
        if (!activity.mSettingMenu.isMenuShowing()) {
            activity.onPanelClosed();
        }
    }
}
