package com.duowan.fw.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class JImageUtils {
    /**
     * A new bitmap whose longer edge is maxEdge (keepRatio), or a maxEdge square. The caller
     * recycles it.
     */
    public static Bitmap resizeBitmap(Bitmap src, int maxEdge, boolean keepRatio) {
        int width = maxEdge;
        int height = maxEdge;
        if (keepRatio) {
            float scale = (float) maxEdge / Math.max(src.getWidth(), src.getHeight());
            width = Math.max(1, Math.round(src.getWidth() * scale));
            height = Math.max(1, Math.round(src.getHeight() * scale));
        }
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
