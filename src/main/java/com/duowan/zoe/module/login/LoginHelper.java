package com.duowan.zoe.module.login;

import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/**
 * The login as the rest of the app sees it.
 */
public class LoginHelper {

    private static LoginModuleData data() {
        return DData.loginModuleData.cast(LoginModuleData.class);
    }

    private static LoginModule module() {
        return DModule.ModuleLogin.cast(LoginModule.class);
    }

    /** The logged-in uid, kept between starts; 0 when no one has logged in. */
    public static long getUid() {
        return data().uid;
    }

    public static boolean isOnLine() {
        return data().loginState == LoginModuleData.LoginState.Login_Online;
    }

    public static void logout() {
        module().logout();
    }

    public static JLoginData curLoginData() {
        return data().currentLoginData;
    }

    public static JLoginData setNewLoginData(JLoginData loginData) {
        data().setValue("currentLoginData", loginData);
        return loginData;
    }

    /** QQ signed the user in: logs in to the app server with the openId and token of loginData. */
    public static void onQQLoginComplete(JLoginData loginData, JSONObject json, Tencent tencent) {
        module().onQQLoginComplete(loginData, json);
    }
}
