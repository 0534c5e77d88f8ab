/*
 * Declares the contract between page JavaScript and the app: one invoke entry point plus the
 * method names and local-command strings that JsHandler dispatches on.
 */
package com.duowan.zoe.ui.browser;

import android.webkit.JavascriptInterface;

interface JsInterface {
    /**
     * Takes the arg and extJson of one invoke call; a null return means no result for the page.
     */
    interface JsInterfaceHandler {
        String onInvoke(String arg, String extJson);
    }

    /**
     * The name under which Tab exposes the bridge object to page scripts.
     */
    String JS_INVOKE_TAG = "zoe";

    String JS_METHOD_DO = "do";
	String JS_METHOD_GET = "get";
    String JS_METHOD_GET_UID = "getUid";
    String JS_METHOD_GET_NICK = "getNick";
	String JS_METHOD_GET_VERSION = "getLocalVer";
    String JS_METHOD_CHECK_UPDATE = "updateVer";
    String JS_METHOD_SHOW_MESSAGE = "showMessage";
    String JS_METHOD_JUMP = "jump";
    String JS_METHOD_SHARE = "share";
    String JS_METHOD_COPY = "copy";
    String JS_METHOD_GET_MACID = "getMacId";

    /**
     * Prefix that marks a do argument as a local command handled in the app.
     */
    String SCHEME_LOCAL_CMD = "localcmd://";
    String LOCALCMD_START_WORKING = "startworking";
    String LOCALCMD_STOP_WORKING = "stopworking";
    String LOCALCMD_HIDE_INVITE = "hideinvite";

    /**
     * Needed so the WebView exposes this method to scripts.
     */
    @JavascriptInterface
    String invoke(String method, String arg, String extJson);

}
