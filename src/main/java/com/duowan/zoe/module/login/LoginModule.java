package com.duowan.zoe.module.login;

import android.os.Build;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.fw.util.JConfig;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.net.DNetAnnoation;
import com.duowan.zoe.module.net.NetClient;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.network.NetWorkEvent;

import org.json.JSONObject;

import protocol.ErrCode;
import protocol.PType;
import protocol.Result;
import protocol.SPLogin;
import protocol.UserLoginReq;
import protocol.UserLoginRes;
import protocol.UserLogoutReq;

/**
 * Logs in to the app server: after a QQ sign-in with its openId and token, at start and when the
 * network or the session comes back with the cookie kept from the last login.
 */
public class LoginModule extends Module implements LoginInterface {
    private static final String TAG = "LoginModule";
    private static final String KEY_UID = "com.duowan.key_login_uid";
    private static final String KEY_COOKIE = "com.duowan.key_login_cookie";

    private LoginModuleData mData;

    public LoginModule() {
        mData = new LoginModuleData();
        DData.loginModuleData.link(this, mData);
        mData.uid = Long.parseLong(JConfig.getString(KEY_UID, "0"));
        DEvent.autoBindingEvent(this);
        NetWorkEvent.autoBindingEvent(this);
        NetHelper.autoBindingProto(this);
    }

    @FwEventAnnotation(event = "E_AllModuleCreated")
    public void onAllModuleCreated(FwEvent.EventArg eventArg) {
        if (!JConfig.getString(KEY_COOKIE, "").isEmpty()) {
            sendEvent("E_StartAutoLogin");
            reLogin();
        }
    }

    @FwEventAnnotation(event = "E_SessionChange")
    public void onSessionChange(FwEvent.EventArg eventArg) {
        NetClient.reset();
        reLogin();
    }

    /** The connection broke: the server has no session for it any more. */
    @FwEventAnnotation(event = "network_event_net_exception")
    public void onNetException(FwEvent.EventArg eventArg) {
        mData.setValue("loginState", LoginModuleData.LoginState.Login_Offline);
    }

    @DNetAnnoation(group = 3, sub = 1, thread = 2)
    public void onForceLogout(Proto proto) {
        JLog.info(TAG, "forced logout: %s", proto.body.forceLogoutPush);
        loggedOut();
    }

    @Override
    public String getDeviceFingerStr() {
        return Build.FINGERPRINT;
    }

    @Override
    public void changeNetValiable(boolean available) {
        if (available) {
            NetClient.reset();
            reLogin();
        } else {
            mData.setValue("loginState", LoginModuleData.LoginState.Login_Offline);
        }
    }

    void onQQLoginComplete(JLoginData loginData, JSONObject json) {
        login(loginData);
    }

    void logout() {
        NetRequest.newBuilder(PType.PLogin, SPLogin.PUserLogoutReq, SPLogin.PUserLogoutRes,
                NetHelper.pbb().userLogoutReq(UserLogoutReq.newBuilder().build()).build()).request();
        loggedOut();
    }

    private void loggedOut() {
        keep(0, "");
        mData.setValue("loginState", LoginModuleData.LoginState.Login_Offline);
        sendEvent("E_OnLogout");
    }

    /** Logs in with the kept cookie, if there is one. */
    private void reLogin() {
        String cookie = JConfig.getString(KEY_COOKIE, "");
        if (!cookie.isEmpty()) {
            login(LoginHelper.setNewLoginData(JLoginData.cookieLoginData(cookie)));
        }
    }

    private void login(final JLoginData loginData) {
        mData.justMakeSafeAddress();
        mData.setValue("loginState", LoginModuleData.LoginState.Login_Ing);
        UserLoginReq req = UserLoginReq.newBuilder().loginBy(loginData.loginBy).macid(mData.macAddress)
                .openId(loginData.qqOpenId).accessToken(loginData.qqAccessToken).cookie(loginData.cookie)
                .finger(getDeviceFingerStr()).build();
        NetRequest.newBuilder(PType.PLogin, SPLogin.PUserLoginReq, SPLogin.PUserLoginRes,
                NetHelper.pbb().userLoginReq(req).build())
                .setTimeOut(15000L).setHandler(new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                onLoginRes(loginData, proto);
            }

            @Override
            public void onTimeOut(Proto proto) {
                mData.setValue("loginState", LoginModuleData.LoginState.Login_Offline);
                sendEvent("E_LoginError");
            }
        }).request();
    }

    private void onLoginRes(JLoginData loginData, Proto proto) {
        Result result = proto.body.result;
        if (result.success) {
            UserLoginRes res = proto.body.userLoginRes;
            loginData.cookie = res.cookie;
            keep(res.userinfo.uid, res.cookie);
            // the QQ profile comes with the server's login answer
            LoginModuleData.sQqinfo = res.userinfo.QQInfo;
            mData.setValue("reportInfo", res.reportInfo);
            loginData.setValue("loginResult", JLoginData.LOGIN_SUCCESS);
            mData.setValue("loginState", LoginModuleData.LoginState.Login_Online);
            JUserInfo.info(res.userinfo);
            sendEvent("E_LoginSuccessful", proto);
            // the invite code this user registered with hides the side menu's invite row
            if (res.beInvitedCode != null) {
                JUserInfo.info(res.userinfo.uid).setValue(JUserInfo.Kvo_beInvitedCode, res.beInvitedCode);
            }
            return;
        }
        JLog.info(TAG, "login by %s failed: %s", loginData.loginBy, result);
        if (result.code == ErrCode.CookieExpired || result.code == ErrCode.CookieInvalid) {
            keep(mData.uid, "");
        }
        mData.setValue("loginState", LoginModuleData.LoginState.Login_Offline);
        if (result.code == ErrCode.Refuse) {
            mData.setValue("refuseLoginReason", new LoginModuleData.RefuseLoginReason(result.reason));
            sendEvent("E_LoginRefuse", result);
        } else {
            sendEvent("E_LoginFailed", result);
        }
    }

    /** Keeps the uid and session cookie for the next start. */
    private void keep(long uid, String cookie) {
        mData.uid = uid;
        JConfig.setString(KEY_UID, String.valueOf(uid));
        JConfig.setString(KEY_COOKIE, cookie);
    }
}
