package com.duowan.fw.util;

import android.graphics.Bitmap;

import com.duowan.fw.Module;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers.
 */
public class JFileUtils {
    /** Writes bitmap as a JPEG file in dir and returns its path, or null when it can't. */
    public static String saveBitmap(Bitmap bitmap, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            JLog.error("JFileUtils", "saveBitmap failed: " + e);
            return null;
        }
    }

    /** The folder of the bubble images kept on the device, ending in "/". */
    public static String getRootBubbleDir() {
        return Module.gMainContext.getFilesDir().getAbsolutePath() + "/bubble/";
    }
}
