package com.duowan.fw.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.duowan.fw.Module;

/**
 * Context helpers.
 */
public class JUtils {
    public static String getString(int resId) {
        return Module.gMainContext.getString(resId);
    }

    /** The screen's width and height in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
