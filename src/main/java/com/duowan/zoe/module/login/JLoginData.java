package com.duowan.zoe.module.login;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;

import protocol.LoginBy;

/**
 * One login: how (QQ or a kept cookie), its credentials, its result and the session cookie the
 * server gave.
 */
public class JLoginData extends Kvo.KvoSource {
    public static final int LOGIN_SUCCESS = 1;

    @KvoAnnotation(name = "qqOpenId")
    public String qqOpenId;

    @KvoAnnotation(name = "qqAccessToken")
    public String qqAccessToken;

    @KvoAnnotation(name = "loginResult")
    public int loginResult;

    public String cookie;

    LoginBy loginBy;

    public static JLoginData qqLoginData() {
        JLoginData data = new JLoginData();
        data.loginBy = LoginBy.LoginBy_QQ;
        return data;
    }

    static JLoginData cookieLoginData(String cookie) {
        JLoginData data = new JLoginData();
        data.loginBy = LoginBy.LoginBy_Cookie;
        data.cookie = cookie;
        return data;
    }

    public int getLoginResult() {
        return loginResult;
    }
}
