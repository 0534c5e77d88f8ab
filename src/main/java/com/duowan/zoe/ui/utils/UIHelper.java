package com.duowan.zoe.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.duowan.fw.Module;
import com.duowan.fw.ThreadBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * View lookups, unit conversion, keyboard, clipboard and local image helpers.
 */
public class UIHelper {

    /** A splash image put in the app's files folder replaces the bundled one. */
    private static final String SPLASH_FILE = "splash.jpg";

    /** Longest edge, in pixels, of an album cover loaded by loadFromFile. */
    private static final int THUMB_SIZE = 200;

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View root, int id) {
        return (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }

    /** dp to px by the screen density; needs no Context, so static initialisers may use it. */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDispalyMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) Module.gMainContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The configured splash image, or null when none is on the device. */
    public static Bitmap getSplashBitmap() {
        File file = new File(Module.gMainContext.getFilesDir(), SPLASH_FILE);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Paths of every image in the media store, newest first. */
    public static List<String> getAllPhotoPaths(Context context) {
        List<String> paths = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }

    /**
     * Decodes a small copy of the image file on the I/O thread and shows it in imageView, unless
     * the view has been given another path meanwhile (recycled list rows).
     */
    public static void loadFromFile(final Activity activity, final String path, final ImageView imageView) {
        imageView.setTag(path);
        ThreadBus.bus().post(3, new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / THUMB_SIZE);
                opts.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
