/*
 * Wraps one WebView with the app's clients, settings and optional JavaScript bridge, and decides
 * how a string passed to it is loaded. A string that is a web URL loads as a page, and any other
 * string is shown as plain HTML, copied to the clipboard and announced with a toast. postUrl and
 * injectJavascript also go through this class.
 */
package com.duowan.zoe.ui.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Patterns;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

public class Tab {
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";

    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;
    private WebView mWebView;
    private WebSettings mWebSettings;

    @SuppressLint({"SetJavaScriptEnabled","AddJavascriptInterface"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    Tab(Context context, WebViewClient webViewClient, WebChromeClient webChromeClient, DownloadListener downloadListener, JsInterface jsInterface) {
        // A new WebView per tab; TabManager attaches it to its container.
        mWebView = new WebView(context);
        mWebViewClient = webViewClient;
        mWebChromeClient = webChromeClient;

        mWebSettings = mWebView.getSettings();
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setDownloadListener(downloadListener);

        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Starts at 100 percent scale; built-in zoom stays on with the on-screen buttons hidden.
        mWebView.setInitialScale(100);

        mWebSettings.setJavaScriptEnabled(true);
        if(null != jsInterface) {
            // Without an interface the page gets no bridge object, which TabManager uses for tabs
            // made without injection.
            mWebView.addJavascriptInterface(jsInterface, JsInterface.JS_INVOKE_TAG);
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * The view is released and fields are nulled, so any later call on this tab fails.
     */
    void destroy() {
        mWebView.destroy();
        mWebView = null;
        mWebViewClient = null;
        mWebChromeClient = null;
        mWebSettings = null;
    }

    void loadUrl(String url) {
        if (!JStringUtils.isNullOrEmpty(url)) {
            boolean urlMatched = false;
            if (Patterns.WEB_URL.matcher(url).matches()) {
                try {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if (JStringUtils.isNullOrEmpty(scheme)) {
                        mWebView.loadUrl(HTTP + url);
                        urlMatched = true;
                    } else if (StartShell.A(369, HTTP, scheme) || StartShell.A(370, HTTPS, scheme)) {
                        mWebView.loadUrl(url);
                        urlMatched = true;
                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }
            if(!urlMatched) {
                // Text that is not a loadable URL is shown as HTML content, and the tab title is
                // set to the info string.
                mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                mWebChromeClient.onReceivedTitle(mWebView, mWebView.getContext().getResources().getString(R.string.text_info));
                UIHelper.copyText(url);
                GToast.show(R.string.copy_success);
            }
        }
    }

    void postUrl(String url, String postData){
        if (!JStringUtils.isNullOrEmpty(url) && !JStringUtils.isNullOrEmpty(postData)) {
            String urlPostfix = url;
            if(!StartShell.A(371, urlPostfix, HTTP)  && !StartShell.A(372, urlPostfix, HTTPS)){
                urlPostfix = HTTP + url;
            }
            // post body is sent URL-safe Base64 encoded
            mWebView.postUrl(urlPostfix, Base64.encode(postData.getBytes(), Base64.URL_SAFE));
        }

    }

    void injectJavascript(String js) {
        // Only strings that StartShell.A accepts against "javascript:" are run, via loadUrl.
        if (!JStringUtils.isNullOrEmpty(js) && StartShell.A(368, js, "javascript:")) {
            mWebView.loadUrl(js);
        }
    }

}
