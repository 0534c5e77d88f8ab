/*
 * Owns the browser's tabs and shows one at a time in a container. Shared WebView callbacks forward
 * page, progress, title, file-chooser, download and bridge events to a single TabObserver.
 * Navigation and load calls all act on the tab at mCurrentTabIndex, which stays 0. New tabs go in
 * at that index, so the newest tab is both first in the list and the one shown.
 */
package com.duowan.zoe.ui.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GToast;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

public class TabManager {
    /**
     * Both the list index of the current tab and the child slot of the container that holds its
     * view.
     */
    private static final int INDEX_TAB_LAYER = 0;

    private FrameLayout.LayoutParams mLp;
    private List<Tab> mTabs;
    private int mCurrentTabIndex;
    private FrameLayout mContainer;
    private TabObserver mObserver;
    /**
     * Set on each page start and passed with every bridge call, so the observer knows which page
     * made the call.
     */
    private String mCurrentUrl;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            boolean overrideLoading = false;
            // A non-empty URL that passes none of the five StartShell.A checks is handed to the
            // system as a VIEW intent rather than loaded in the WebView.
            if (!TextUtils.isEmpty(url) && !StartShell.A(378, url, "http") && !StartShell.A(379, url, "https")
            		&& !StartShell.A(380, url, "gg.yy") && !StartShell.A(381, url, "g.yy") && !StartShell.A(382, url, "about")) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(url));
                // If no activity can handle the URL, the error is logged and a toast is posted.
                // Loading stays overridden either way, so the WebView never tries the URL itself.
                try {  //找不到相应Activity抛出异常ActivityNotFoundException。
                    mContainer.getContext().startActivity(i);
                } catch (ActivityNotFoundException e){
                    JLog.error("WebBrowser", "shouldOverrideUrlLoading url :" + url + "; e:" + e.toString());
                    ThreadBus.bus().post(1, new Runnable() {
                        @Override
                        public void run() {
                            // Checked because the container may be gone by the time the posted
                            // toast runs.
                            if (null != mContainer) {
                                GToast.show(mContainer.getResources().getString(R.string.webview_override_url_exception) + url);
                            }
                        }
                    });

                }
                overrideLoading = true;
            }

            return overrideLoading;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mObserver.onPageStarted(url);
            mCurrentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mObserver.onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mObserver.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mObserver.onTitleChanged(title);
        }

        // These two overloads carry no @Override because they are not part of the public
        // WebChromeClient API.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mObserver.onOpenFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mObserver.onOpenFileChooser(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mObserver.onShowFileChooser(filePathCallback, fileChooserParams);
            // Returning true tells the WebView the observer now owns filePathCallback and must
            // complete it.
            return true;
        }
    };
    private DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            mObserver.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    };

    private JsInterface mJsInterface = new JsInterface() {
        @Override
        @JavascriptInterface
        public String invoke(String method, String arg, String extJson) {
            // Called on the WebView's JavaScript bridge thread, not the UI thread, so handlers
            // must post UI work elsewhere.
            return mObserver.onJsInvoke(mCurrentUrl, method, arg, extJson);
        }
    };

    public TabManager(FrameLayout tabContainer, TabObserver observer) {
        // Built for a single tab; mCurrentTabIndex starts at 0.
        mTabs = new ArrayList<Tab>(1);
        mLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCurrentTabIndex = INDEX_TAB_LAYER;
        mContainer = tabContainer;
        mObserver = observer;
    }

    public void addTab(boolean injectJsInterface) {
        // Inserts at index 0. After two calls the list is [second, first], and the container shows
        // the second.
        addTab(mCurrentTabIndex, injectJsInterface);
    }

    public void loadUrl(String url) {
        Tab tab = getTab(mCurrentTabIndex);
        if (null != tab) {
            tab.loadUrl(url);
        }
    }

    public void postUrl(String url, String postData){
        Tab tab = getTab(mCurrentTabIndex);
        if (null != tab ) {
            tab.postUrl(url, postData);
        }
    }

    public void injectJavascript(String js) {
        Tab tab = getTab(mCurrentTabIndex);
        if (null != tab) {
            tab.injectJavascript(js);
        }
    }

    public boolean canGoBack() {
        Tab tab = getTab(mCurrentTabIndex);
        // False when there is no tab, so callers need not check for one.
        return null != tab && tab.getWebView().canGoBack();
    }

    public boolean canGoForward() {
        Tab tab = getTab(mCurrentTabIndex);
        return null != tab && tab.getWebView().canGoForward();
    }

    public boolean goBack() {
        boolean goBack = false;
        Tab tab = getTab(mCurrentTabIndex);
        if (null != tab && tab.getWebView().canGoBack()) {
            tab.getWebView().goBack();
            goBack = true;
        }
        return goBack;
    }

    public boolean goForward() {
        boolean goForward = false;
        Tab tab = getTab(mCurrentTabIndex);
        if (null != tab && tab.getWebView().canGoForward()) {
            tab.getWebView().goForward();
            goForward = true;
        }
        return goForward;
    }

    public void refresh() {
        Tab tab = getTab(mCurrentTabIndex);
        if (null != tab) {
            tab.getWebView().reload();
        }
    }

    public String getUrl() {
        Tab tab = getTab(mCurrentTabIndex);
        return null == tab ? null : tab.getWebView().getUrl();
    }

    /**
     * Views are removed and every tab's WebView destroyed. The index stays 0, so addTab afterwards
     * works as on a fresh manager.
     */
    public void destroyAll() {
        mContainer.removeAllViews();
        for (Tab tab : mTabs) {
            if (null != tab) {
                tab.destroy();
            }
        }
        mTabs.clear();
    }

    public Tab getTab(int tabIndex) {
        // Returns null for any index outside the list, including before the first addTab.
        return tabIndex < mTabs.size() && tabIndex > -1
               ? mTabs.get(tabIndex) : null;
    }

    private Tab addTab(int index, boolean injectJsInterface) {
        // All tabs share the manager's clients; the bridge is attached only when injectJsInterface
        // is true.
        Tab tab = new Tab(mContainer.getContext(), mWebViewClient, mWebChromeClient, mDownloadListener, injectJsInterface? mJsInterface : null);
        // An index past the end appends instead of throwing.
        if (index >= 0 && index < mTabs.size()) {
            mTabs.add(index, tab);
        } else {
            mTabs.add(tab);
        }
        addViewToContainer(tab);
        return tab;
    }

    private void addViewToContainer(Tab tab) {
        // Only one tab view is shown at a time: the view in slot 0 is replaced.
        if (mContainer.getChildAt(INDEX_TAB_LAYER) != null) {
            mContainer.removeViewAt(INDEX_TAB_LAYER);
        }
        mContainer.addView(tab.getWebView(), INDEX_TAB_LAYER, mLp);
    }

    public interface TabObserver {
        void onTitleChanged(String title);

        void onOpenFileChooser(ValueCallback<Uri> uploadMsg);

        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

        void onProgressChanged(WebView view, int newProgress);

        void onPageStarted(String url);

        void onPageFinished(String url);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        /**
         * Its return value goes back to the page script unchanged.
         */
        String onJsInvoke(String url, String method, String arg, String extJson);
    }
}
