/*
 * Builds the drawable lists used for bubbles. Default lists come from the resource IDs in animRes
 * and animResMy. Operation lists are decoded from image files in the "my/" and "other/" subfolders
 * of the bubble directory. init stores them in two static ThemeResouces holders, while
 * BubbleAnimView calls getDefaultBubbles directly for a fresh list.
 */
package com.duowan.zoe.ui.live.view.bubbleview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.duowan.fw.Module;
import com.duowan.fw.util.JFileUtils;

import java.io.File;
import java.util.ArrayList;

public class BubbleHelper {

    private static final int[] animRes = new int[]{};

    private static final int[] animResMy = new int[]{};

    private static final ThemeResouces defaultResouces = new ThemeResouces();

    private static final ThemeResouces operationResource = new ThemeResouces();

    /**
     * Rebuilds all four lists on each call; the operation lists become null when their folder is
     * missing.
     */
    public static void init() {
        defaultResouces.my = getDefaultMyBubbles();
        defaultResouces.others = getDefaultBubbles();
        operationResource.my = PriseMyBubbles();
        operationResource.others = PriseOtherBubbles();
    }

    public static String[] getMy_prise_images() {
        return null;
    }

    private static Drawable changeToDrawable(int resId) {
        return Module.gMainContext.getResources().getDrawable(resId);
    }

    /**
     * Returns a new list on each call, with one drawable per entry of animRes, in order.
     */
    public static ArrayList<Drawable> getDefaultBubbles() {
        java.util.ArrayList<Drawable> draws = new ArrayList<Drawable>();
        for (int res : animRes) {
            draws.add(changeToDrawable(res));
        }
        return draws;
    }

    public static ArrayList<Drawable> getDefaultMyBubbles() {
        java.util.ArrayList<Drawable> draws = new ArrayList<Drawable>();
        for (int res : animResMy) {
            draws.add(changeToDrawable(res));
        }
        return draws;
    }

    /**
     * 获取本地泡泡目录中的图片
     */
    public static ArrayList<Drawable> PriseMyBubbles() {
        java.util.ArrayList<Drawable> draws = new ArrayList<Drawable>();
        // Returns null, not an empty list, when the folder is absent. Otherwise it keeps only
        // names of exactly 16 or 32 characters and decodes each one.
        String filePath = JFileUtils.getRootBubbleDir() + "my/";
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        String[] fileNames = file.list();
        for (String fileName : fileNames) {
            if (fileName.length() == 16 || fileName.length() == 32) {
                draws.add(changeToDrawable(filePath + fileName));
            }
        }
        return draws;
    }

    /**
     * Same scan as PriseMyBubbles, over the "other/" folder.
     */
    public static ArrayList<Drawable> PriseOtherBubbles() {
        java.util.ArrayList<Drawable> draws = new ArrayList<Drawable>();
        String filePath = JFileUtils.getRootBubbleDir() + "other/";
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        String[] fileNames = file.list();
        for (String fileName : fileNames) {
            if (fileName.length() == 16 || fileName.length() == 32) {
                draws.add(changeToDrawable(filePath + fileName));
            }
        }
        return draws;
    }

    /**
     * Decodes the file to a bitmap and returns null when BitmapFactory cannot decode it.
     */
    private static Drawable changeToDrawable(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null)
            return null;
        return new BitmapDrawable(Module.gMainContext.getResources(), bitmap);
    }
}
