/*
 * Shared helpers for the browser bridge: result strings handed back to pages, URL loading that
 * finds or opens a browser activity, and the JavaScript callback that reports an async result to
 * the page.
 */
package com.duowan.zoe.ui.browser;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;

public class JsHelper {

    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAILED = "fail";
    public static final String RESULT_TIMEOUT = "timeout";
    public static final String DOING = "doing";
    public static final String INVALID_PARAM = "invalid_param";
    /**
     * Filled by done with key, result and value in that order, each placed between single quotes
     * as given.
     */
    private static final String DEFAULT_CALLBACK = "javascript:done('%s','%s','%s')";

    /**
     * An empty URL does nothing. The given context wins when it is a browser. Otherwise the
     * current activity is used: a browser loads the URL itself, any other activity opens a new
     * browser, and nothing happens without a current activity.
     */
    public static void loadUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (null != context && context instanceof WebBrowserActivity) {
                WebBrowserActivity webAct = (WebBrowserActivity) context;
                webAct.loadUrl(url);
            } else {
                final AppInterface appInstance = DModule.ModuleApp.cast(AppInterface.class);
                Activity currentAct = appInstance.getCurrentActivity();
                if (null != currentAct) {
                    if (currentAct instanceof WebBrowserActivity) {
                        WebBrowserActivity webAct = (WebBrowserActivity) currentAct;
                        webAct.loadUrl(url);
                    } else {
                        WebBrowserActivity.goWebBrowser(currentAct, url);
                    }
                }
            }
        }
    }

    public static void done(Context context, String key, String result) {
        // For example done(ctx, "k1", "success") injects javascript:done('k1','success','').
        done(context, key, result, "");
    }

    public static void done(Context context, String key, String result, String value) {
        // Skipped unless the context is a browser activity, key and result are non-empty and value
        // is non-null.
        if(null != context && context instanceof WebBrowserActivity
           && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(result) && null != value ){
            String js = String.format(DEFAULT_CALLBACK, key, result, value);
            WebBrowserActivity webAct = (WebBrowserActivity)context;
            webAct.injectJavascript(js);
        }
    }

}
