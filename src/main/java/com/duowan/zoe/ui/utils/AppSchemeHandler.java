package com.duowan.zoe.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.zoe.ui.browser.WebBrowserActivity;
import com.duowan.zoe.ui.main.MainActivity;

/**
 * Opens the screen that a link from a page stands for: a tag share link
 * (.../app/tag.html?t=<tag>) opens the main screen on that tag, any other web link the app's
 * browser.
 */
public class AppSchemeHandler {

    /** Extra of the intent to MainActivity: the tag to switch to. */
    public static final String EXTRA_TAG = "tag";

    private static final String TAG_PAGE = "/app/tag.html";
    private static final String TAG_PARAM = "t";

    /** A uri that is no web link opens nothing. */
    public static void handle(String uri, Activity activity, boolean finish) {
        Uri u = Uri.parse(uri);
        if (!"http".equals(u.getScheme()) && !"https".equals(u.getScheme())) {
            return;
        }
        String tag = TAG_PAGE.equals(u.getPath()) ? u.getQueryParameter(TAG_PARAM) : null;
        if (!TextUtils.isEmpty(tag)) {
            Intent intent = new Intent(activity, MainActivity.class).putExtra(EXTRA_TAG, tag)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(activity, finish, intent, 0, 0));
        } else {
            WebBrowserActivity.goWebBrowser(activity, uri, finish);
        }
    }
}
