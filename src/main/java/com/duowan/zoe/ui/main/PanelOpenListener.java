/*
 * When the setting menu opens, reports the panel open and then asks the menu for the user level.
 */
package com.duowan.zoe.ui.main;

import com.slidingmenu.lib.SlidingMenu;

class PanelOpenListener implements SlidingMenu.OnOpenListener {

    final MainActivity activity;

    PanelOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.onPanelOpened();
        activity.mSettingMenu.getUserlevel();
    }
}
