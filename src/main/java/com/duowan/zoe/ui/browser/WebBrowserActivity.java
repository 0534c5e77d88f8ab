/*
 * A single-tab in-app web browser screen that opens a URL passed in an Intent bundle and drives a
 * TabManager through a TabObserver callback object. Page events from the tab update the title bar
 * and a progress bar. A ten-second timer hides the progress bar when a page stalls above 80
 * percent. JavaScript calls from pages pass through isValidUrl before reaching a lazily created
 * JsHandler. File-chooser requests are held in pending callbacks until onGActivityResult delivers
 * the picked Uri.
 */
package com.duowan.zoe.ui.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.URLHelper;
import com.duowan.zoe.module.download.DownloadHelper;
import com.duowan.zoe.module.net.NetClient;
import com.duowan.zoe.module.share.ShareInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.StatusBarUtil;
import com.duowan.zoe.ui.base.TitleBar;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

public class WebBrowserActivity extends GActivity {
    private static final boolean DEBUG = false;

    /**
     * Host entries that isValidUrl checks against, each both as written and with its first
     * character dropped.
     */
    private static final String[] VALID_HOSTS = new String[]{
            StartShell.F(1443)
    };

    /**
     * Request code shared by both file-chooser paths; onGActivityResult only handles results
     * carrying it.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    private TitleBar mTitleBar;
    private ProgressBar mProgress;

    /**
     * Set when the launching bundle supplied a title, so the next page title reported by the tab
     * is skipped once instead of replacing it.
     */
    private boolean mIsMsgTitle = false;

    /**
     * At most one of each pending upload callback is kept; a new request answers the old one with
     * null first so it is not left waiting.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private TabManager mTabManager;

    private JsHandler mJsHandler;

    /**
     * The launch URL as given in the bundle, kept for matching in onForceFinish.
     */
    private String mOriginalUrl;

    public static void goWebBrowser(Activity ctx, String url) {
        goWebBrowser(ctx, url, false);
    }

    /**
     * All three launchers store the URL under "web_browser_url", the key asyncInit reads; finish
     * is passed to ActivityUtils with the jump parameters.
     */
    public static void goWebBrowser(Activity ctx, String url, boolean finish){
        Bundle bundle = new Bundle();
        bundle.putString("web_browser_url", url);
        ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(ctx, WebBrowserActivity.class, finish, bundle));
    }

    /**
     * Same as above but also stores a title under "web_browser_title", which asyncInit applies and
     * protects from the first page title.
     */
    public static void goWebBrowser(Activity ctx, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("web_browser_url", url);
        bundle.putString("web_browser_title", title);
        ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(ctx, WebBrowserActivity.class, false, bundle));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag exists from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setMIUIAndMEIZUStatusBar(this);
        setContentView(StartShell.E(1288));
        mTitleBar = (TitleBar) getView(StartShell.E(1289));
        mProgress = (ProgressBar) getView(StartShell.E(1290));

        FrameLayout tabContainer = (FrameLayout) getView(StartShell.E(1291));
        // The observer field is already initialised here because field initialisers run before
        // onCreate.
        mTabManager = new TabManager(tabContainer, mTabObserver);

        // Tab setup, URL loading and title handling are posted to ThreadBus queue 1 rather than
        // run inline.
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                asyncInit();
            }
        });
        DEvent.autoBindingEvent(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void asyncInit() {
        mTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back in the title bar first tries history inside the tab and only closes the
                // screen when there is none.
                if (!mTabManager.goBack())
                    finish();
            }
        });

        String url = getIntent().getExtras().getString("web_browser_url");
        mOriginalUrl = url;
        // Whether the tab is created in the mode for valid URLs depends on isValidUrl of the
        // launch URL.
        mTabManager.addTab(isValidUrl(url));

        if (StartShell.A(360, url, URLHelper.getUrl(StartShell.F(1444)))) {
            mTitleBar.setRightBtnDrawable(getResources().getDrawable(StartShell.E(1287)));
            mTitleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DModule.ModuleShare.cast(ShareInterface.class).inviteFriendShareDialog(WebBrowserActivity.this);
                }
            });
        }
        // A non-empty "web_browser_post_data" extra switches loading from a GET to a POST with
        // that body.
        String data = getIntent().getExtras().getString("web_browser_post_data");
        if (JStringUtils.isNullOrEmpty(data))
            mTabManager.loadUrl(url);
        else
            mTabManager.postUrl(url, data);

        // A title from the bundle wins over the page title for one onTitleChanged call; see
        // mIsMsgTitle.
        String title = getIntent().getExtras().getString("web_browser_title");
        if (!JStringUtils.isNullOrEmpty(title)) {
            mTitleBar.setTitle(title);
            mIsMsgTitle = true;
        }
    }

    public void loadUrl(String url) {
        if (mTabManager != null)
            mTabManager.loadUrl(url);
    }

    public void injectJavascript(String javascript) {
        if (mTabManager != null)
            mTabManager.injectJavascript(javascript);
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    /**
     * Handles the E_FinishActivity event: the screen closes only if the event names this class,
     * its second argument passes the StartShell.A check against mOriginalUrl, and it is not
     * already finishing.
     */
    @FwEventAnnotation(event = "E_FinishActivity", thread = 1)
    public void onForceFinish(FwEvent.EventArg evt) {
        Class clz = evt.arg0(Class.class);
        String orgUrl = evt.arg1(String.class);
        if (WebBrowserActivity.class.equals(clz) &&
                StartShell.A(367, mOriginalUrl, orgUrl) &&
                !isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Tabs and any JsHandler are torn down before events are unbound and the base class is
        // destroyed.
        mTabManager.destroyAll();
        if (mJsHandler != null)
            mJsHandler.destroy();
        DEvent.autoRemoveEvent(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!mTabManager.goBack())
            super.onBackPressed();
    }

    @Override
    public void finish() {
        // The keyboard is hidden on every finish, including back from the title bar.
        UIHelper.hideKeyboard(WebBrowserActivity.this);
        super.finish();
    }

    @Override
    protected void onGActivityResult(int requestCode, int resultCode, Intent intent) {
        // A Uri[] callback takes priority over a Uri callback. A cancelled pick, a non-OK result
        // or a missing intent delivers null; RESULT_OK with a data Uri delivers that Uri, wrapped
        // in a one-element array for the Uri[] callback. The callback is cleared afterwards so it
        // is answered once.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mFilePathCallback != null) {
                Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
                Uri[] results = null;
                if (result != null) {
                    results = new Uri[]{result};
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            } else if (mUploadMessage != null) {
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Auto-cancel state: the run flag keeps the timer armed at most once, and the recorded URL
     * ties it to the page that was loading. The interval is 10 * 1000 = 10000 ms.
     */
    private boolean mAutoCancelProgressRun = false;
    private String mAutoCancelProgressUrl;
    private static final long sAutoCancelProgressInterval = 10 * 1000L;
    /**
     * Example: progress 50 does nothing, 85 records mCurrentUrl and arms the timer, 90 does not
     * re-arm because the flag is set, and 100 cancels it.
     */
    private void startAutoCancelProgress() {
        if (!mAutoCancelProgressRun) {
            mAutoCancelProgressUrl = mCurrentUrl;
            ThreadBus.bus().postDelayed(1, mAutoCancelProgressRunnable, sAutoCancelProgressInterval);
            mAutoCancelProgressRun = true;
        }
    }
    private void stopAutoCancelProgress() {
        if (mAutoCancelProgressRun)
            doStopAutoCancelProgress();
    }
    /**
     * Resets the flag and URL and removes the pending runnable from queue 1.
     */
    private void doStopAutoCancelProgress() {
        mAutoCancelProgressRun = false;
        mAutoCancelProgressUrl = null;
        ThreadBus.bus().removeCallbacks(1, mAutoCancelProgressRunnable, null);
    }

    private Runnable mAutoCancelProgressRunnable = new Runnable() {
        @Override
        public void run () {
            // Fires only if the timer is still armed and the recorded URL passes the StartShell.A
            // check against the current one; it then forces the bar to 100 and hides it.
            if (mAutoCancelProgressRun &&
                    mAutoCancelProgressUrl != null &&
                    StartShell.A(373, mAutoCancelProgressUrl, mCurrentUrl)) {
                if (mProgress != null) {
                    mProgress.setProgress(100);
                    mProgress.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Returns false for null or empty input, then tries in order: a fixed check, the NetClient
     * address's IP, the host name stored with it, and finally each VALID_HOSTS entry. The first
     * match returns true.
     */
    private boolean isValidUrl(String url) {
        if(JStringUtils.isNullOrEmpty(url)) {
            return false;
        }
        if (StartShell.A(361, url, StartShell.F(1445))) {
            return true;
        }
        String ip = null;
        String host_name = null;
        // The NetClient checks run only when an address and its inner address are present;
        // otherwise ip and host_name stay null and those steps are skipped.
        if (NetClient.sISAAddress != null && NetClient.sISAAddress.getAddress() != null) {
            ip = NetClient.sISAAddress.getAddress().getHostAddress();
            host_name = NetClient.sIsAAddressHostName;
            JLog.info(this, StartShell.F(1446) + ip + StartShell.F(1447) + host_name);
            if(ip != null) {
                if (StartShell.A(362, url, ip)) {
                    return true;
                }
            }
        }
        Uri uri = Uri.parse(url);
        if (JStringUtils.isNullOrEmpty(uri.getScheme())) {
            uri = Uri.parse("http://" + url);
        }
        String host = uri.getHost();
        if (JStringUtils.isNullOrEmpty(host))
            return false;
        if (host_name != null) {
            if (StartShell.A(363, host, host_name) || StartShell.A(364, host, host_name)) {
                return true;
            }
        }
        boolean isValidUrl = false;
        for (String validHost : VALID_HOSTS) {
            if (StartShell.A(365, host, validHost) || StartShell.A(366, host, validHost.substring(1))) {
                isValidUrl = true;
                break;
            }
        }
        return isValidUrl;
    }

    private String mCurrentUrl;
    private TabManager.TabObserver mTabObserver = new TabManager.TabObserver() {
        @Override
        public void onTitleChanged(String title) {
            // A non-empty title is shown unless the bundle title is protected; in that case the
            // flag is cleared instead, so later titles apply.
            if (!JStringUtils.isNullOrEmpty(title) && !mIsMsgTitle)
                mTitleBar.setTitle(title);
            else if(mIsMsgTitle) {
                mIsMsgTitle = false;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            mProgress.setProgress(progress);
            // At 100 the bar hides and the timer is cancelled; between 81 and 99 the timer is
            // armed.
            if (progress == 100) {
                stopAutoCancelProgress();
                mProgress.setVisibility(View.GONE);
            } else if(progress > 80) {
                startAutoCancelProgress();
            }
        }

        @Override
        public void onPageStarted(String url) {
            // A new page shows the bar at 1, becomes the current URL and cancels any timer left
            // from the previous page.
            mProgress.setProgress(1);
            mProgress.setVisibility(View.VISIBLE);
            mCurrentUrl = url;
            stopAutoCancelProgress();
        }

        @Override
        public void onPageFinished(String url) {
            mProgress.setProgress(100);
            mProgress.setVisibility(View.GONE);
            stopAutoCancelProgress();
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads go straight to DownloadHelper; the content length is not passed on.
            DownloadHelper.addDownloadTask(url, null, null, contentDisposition, mimetype, userAgent, null);
        }

        @Override
        public String onJsInvoke(String url, String jsFunc, String param1, String param2) {
            String result = null;
            // Pages whose URL fails isValidUrl get null back and never reach the handler, which is
            // only created on the first accepted call.
            if (!isValidUrl(url))
                return result;
            if (mJsHandler == null)
                mJsHandler = new JsHandler(WebBrowserActivity.this);
            result = mJsHandler.handle(jsFunc, param1, param2);
            return result;
        }

        @Override
        public void onOpenFileChooser(ValueCallback<Uri> valueCallback) {
            // Any earlier single-Uri callback is answered with null before being replaced. A
            // chooser over all openable types then starts under FILECHOOSER_RESULTCODE with no
            // transition animation.
            if(mUploadMessage!=null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage=valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, getString(R.string.choose_file_to_upload)), FILECHOOSER_RESULTCODE);
            overridePendingTransition(0, 0);
        }

        @Override
        public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The array callback is stored, then the shared chooser path runs with a null
            // single-Uri callback, so onGActivityResult answers mFilePathCallback.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            onOpenFileChooser(null);
        }
    };


    public static void log(Object caller, String msg) {
    }
}
