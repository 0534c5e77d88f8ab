/*
 * Dispatches calls that page JavaScript makes on the browser bridge to small per-method handlers
 * and returns their string results. handle looks up the handler by method name in a map that is
 * built on the first call. The do and get handlers share mDoResMap: do sends a page-data request,
 * the response stores its param under the same key, and a later get with that key reads it back.
 * Handlers that touch the UI post that work to ThreadBus instead of running it in place.
 */
package com.duowan.zoe.ui.browser;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.fw.ModuleCenter;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JFP;
import com.duowan.fw.util.JVersionUtil;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.share.ShareInterface;
import com.duowan.zoe.module.share.ShareModuleData;
import com.duowan.zoe.module.update.UpdateInterface;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.utils.AppSchemeHandler;
import com.duowan.zoe.ui.utils.UIHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yysec.shell.StartShell;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import protocol.PType;
import protocol.PageDataExchangeReq;
import protocol.PageDataExchangeRes;
import protocol.SPData;

import static com.duowan.zoe.ui.browser.JsInterface.*;

public final class JsHandler {

    /**
     * Kept for loading response URLs and for starting activities; destroy sets it to null.
     */
    private Context mContext;
    /**
     * Method name to handler, filled lazily by initJsInterfaceHandlerMap; null before the first
     * handle call and again after destroy.
     */
    private HashMap<String, JsInterfaceHandler> mMapJsHandler;
    /**
     * Key to param values from page-data responses; created by the first non-local do call and
     * never cleared here.
     */
    private Map<String, String> mDoResMap;

    public JsHandler(Context context){
        this.mContext = context;
    }

    public void destroy(){
        mContext = null;
        if(mMapJsHandler != null){
            mMapJsHandler.clear();
            mMapJsHandler = null;
        }
    }

    /**
     * Returns null for an unknown method and for handlers that report nothing. A call after
     * destroy rebuilds the map rather than failing.
     */
    public String handle(String method, String arg, String extJson){
        if(mMapJsHandler == null){
            initJsInterfaceHandlerMap();
        }
        JsInterfaceHandler handler = mMapJsHandler.get(method);
        return (handler == null)? null : handler.onInvoke(arg, extJson);
    }

    /**
     * Keys come from the JsInterface constants, so each name a page passes to invoke picks one
     * handler here.
     */
    private void initJsInterfaceHandlerMap(){
        mMapJsHandler = new HashMap<String, JsInterfaceHandler>();
        mMapJsHandler.put(JS_METHOD_DO, new JsHandlerDo());
        mMapJsHandler.put(JS_METHOD_GET, new JsHandlerGet());
        mMapJsHandler.put(JS_METHOD_GET_UID, new JsHandlerGetUid());
        mMapJsHandler.put(JS_METHOD_GET_NICK, new JsHandlerGetNick());
        mMapJsHandler.put(JS_METHOD_GET_VERSION, new JsHandlerGetVersion());
        mMapJsHandler.put(JS_METHOD_CHECK_UPDATE, new JsHandlerCheckUpdate());
        mMapJsHandler.put(JS_METHOD_SHOW_MESSAGE, new JsHandlerShowMessage());
        mMapJsHandler.put(JS_METHOD_JUMP, new JsHandlerJump());
        mMapJsHandler.put(JS_METHOD_SHARE, new JsHandlerShare());
        mMapJsHandler.put(JS_METHOD_COPY, new JsHandlerCopy());
        mMapJsHandler.put(JS_METHOD_GET_MACID, new JsHandlerGetMacId());
    }

    /**
     * Runs on the bus posted from JsHandlerDo, so mDoResMap already exists when the response
     * arrives.
     */
    private void sendProto(final String key) {
        PageDataExchangeReq req = PageDataExchangeReq.newBuilder().key(key).build();
        // The request gives up after 15 * 1000 ms = 15 seconds. onTimeOut does nothing, so a get
        // for that key keeps returning null, or an older value.
        NetRequest request = NetRequest.newBuilder().setGroup(PType.PData).setReqSub(SPData.PPageDataExchangeReq).
                setResSub(SPData.PPageDataExchangeRes).setMessage(NetHelper.pbb().pageDataExchangeReq(req).build()).
                setTimeOut(15 * 1000L).setHandler(new NetRequest.ProtoHandler() {
                    @Override
                    public void onRespond(Proto res) {
                        final PageDataExchangeRes body = res.getBody().pageDataExchangeRes;
                        if (body != null) {
                            if(body.param != null && key != null) {
                                // Stored under the request key, so a page calling get with the
                                // same key reads it; a repeated key overwrites the old value.
                                mDoResMap.put(key, body.param);
                            }
                            if(body.url != null) {
                                // Loading is posted rather than run here, since the page may need
                                // to be changed from another thread.
                                ThreadBus.bus().post(1, new Runnable() {
                                    @Override
                                    public void run() {
                                        JsHelper.loadUrl(mContext, body.url);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onTimeOut(Proto req) {
                    }
                });

        request.request();
    }

    /**
     * Returns a result at once: success or fail for local commands, and doing for any other
     * argument, whose real result arrives later through get.
     */
    private class JsHandlerDo implements JsInterfaceHandler{

        @Override
        public String onInvoke(final String arg, String extJson) {
            String resultValue = JsHelper.DOING;
            // Only when StartShell.A accepts arg against SCHEME_LOCAL_CMD is the rest of arg read
            // as a local command; every other arg, null included, goes to the network branch.
            if (arg != null && StartShell.A(374, arg, SCHEME_LOCAL_CMD)) {
                String cmd = arg.substring(SCHEME_LOCAL_CMD.length());
                switch (cmd) {
                    case LOCALCMD_START_WORKING: {
                        resultValue = JsHelper.RESULT_SUCCESS;
                        ModuleCenter.sendEventTo("E_StartWorkingService");
                    }
                    break;
                    case LOCALCMD_STOP_WORKING: {
                        resultValue = JsHelper.RESULT_SUCCESS;
                        ModuleCenter.sendEventTo("E_StopWorkingService");
                    }
                    break;
                    case LOCALCMD_HIDE_INVITE: {
                        resultValue = JsHelper.RESULT_SUCCESS;
                        ModuleCenter.sendEventTo("E_HideInvite");
                    }
                    break;
                    default: {
                        resultValue = JsHelper.RESULT_FAILED;
                    }
                    break;
                }
            }
            else {
                // A ConcurrentHashMap because the response callback writes it while JavaScript
                // calls read it on another thread.
                if(mDoResMap == null) {
                    mDoResMap = new ConcurrentHashMap<String, String>();
                }
                ThreadBus.bus().post(2, new Runnable() {
                    @Override
                    public void run() {
                        sendProto(arg);
                    }
                });
            }
            return resultValue;
        }
    }

    private class JsHandlerGet implements JsInterfaceHandler{

        @Override
        public String onInvoke(String arg, String extJson) {
            // Returns null until a do call has stored something and whenever arg is null, because
            // ConcurrentHashMap rejects null keys.
            return (JFP.empty(mDoResMap) || arg == null) ? null : mDoResMap.get(arg);
        }
    }

    private class JsHandlerGetUid implements JsInterfaceHandler{

        @Override
        public String onInvoke(String arg, String extJson) {
            return String.valueOf(LoginHelper.getUid());
        }
    }

    private class JsHandlerGetNick implements JsInterfaceHandler{

        @Override
        public String onInvoke(String arg, String extJson) {
            return JUserInfo.info(LoginHelper.getUid()).nickname.get();
        }
    }
	
    private class JsHandlerGetVersion implements JsInterfaceHandler{

        @Override
        public String onInvoke(String arg, String extJson) {
            // For example a local version name of 2.1 yields "android_2.1".
            final String OS_VERSION = "android_";
            return OS_VERSION + JVersionUtil.getLocalName(com.duowan.fw.Module.gMainContext);
        }
    }

    private class JsHandlerCheckUpdate implements JsInterfaceHandler{
        @Override
        public String onInvoke(String arg, String extJson) {
            // Starts the update check and returns null, so the page gets no result from this call.
            DModule.ModuleUpdate.cast(UpdateInterface.class).updateVersionData(false);
            return null;
        }
    }

    private class JsHandlerShowMessage implements JsInterfaceHandler{

        @Override
        public String onInvoke(final String arg, String extJson) {
            if (!TextUtils.isEmpty(arg)) {
                ThreadBus.bus().post(1, new Runnable() {
                    @Override
                    public void run() {
                        GToast.show(arg);
                    }
                });
            }
            return null;
        }
    }

    private class JsHandlerJump implements JsInterfaceHandler{
        @Override
        public String onInvoke(final String arg, String extJson) {
            // Jumping needs an Activity, so a plain Context or a null arg makes this a silent
            // no-op.
            if (arg != null && mContext instanceof Activity) {
                ThreadBus.bus().post(1, new Runnable() {
                    @Override
                    public void run() {
                        AppSchemeHandler.handle(arg, (Activity) mContext, false);
                    }
                });
            }
            return null;
        }
    }

    private class JsHandlerCopy implements JsInterfaceHandler {

        @Override
        public String onInvoke(String arg, String extJson) {
            UIHelper.copyText(arg);
            return null;
        }
    }

    private class JsHandlerGetMacId implements JsInterfaceHandler {

        @Override
        public String onInvoke(String arg, String extJson) {
            // justMakeSafeAddress is called before macAddress is read, so the value returned is
            // the one left after that call.
            DData.loginModuleData.cast(LoginModuleData.class).justMakeSafeAddress();
            return DData.loginModuleData.cast(LoginModuleData.class).macAddress;
        }
    }

    private class JsHandlerShare implements JsInterfaceHandler {

        @Override
        public String onInvoke(String arg, String extJson) {
            final ShareModuleData.ShareInfo info;
            try {
                // Gson returns null for a null or empty arg, and that case falls through to the
                // null check below.
                info = new Gson().fromJson(arg, ShareModuleData.ShareInfo.class);
            } catch (JsonSyntaxException e) {
                return JsHelper.RESULT_FAILED;
            }
            if (info == null) {
                return JsHelper.RESULT_FAILED;
            }
            final ShareInterface share = DModule.ModuleShare.cast(ShareInterface.class);
            // The transaction is filled in before posting, so share receives a complete info
            // object.
            info.transaction = share.getShareTransaction();
            ThreadBus.bus().post(1, new Runnable() {
                @Override
                public void run() {
                    share.share(mContext, info);
                }
            });
            return JsHelper.RESULT_SUCCESS;
        }
    }

}
