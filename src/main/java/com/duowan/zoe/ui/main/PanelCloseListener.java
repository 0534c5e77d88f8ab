/*
 * Reports the setting menu closing to the main screen as a closed panel.
 */
package com.duowan.zoe.ui.main;

import com.slidingmenu.lib.SlidingMenu;

class PanelCloseListener implements SlidingMenu.OnCloseListener {

    final MainActivity activity;

    PanelCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.onPanelClosed();
    }
}
