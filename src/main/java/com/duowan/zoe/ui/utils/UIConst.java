package com.duowan.zoe.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen constants in pixels. The Application fills them through init() before any screen, dialog
 * or static initialiser reads them.
 */
public class UIConst {
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int STATUS_BAR_HEIGHT;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        STATUS_BAR_HEIGHT = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
