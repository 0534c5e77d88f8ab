/*
 * Stand-in for the QQ SDK (sign-in and sharing; not served, and QQ is not contacted). login
 * answers its listener on the main thread with this device's QQ identity: an openid and access
 * token made once for the device and kept in SharedPreferences. Shares answer their listeners
 * after checking the parameters that QQ requires. No QQ screen is opened, so no activity result is
 * QQ's.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private static final String PREFS = "tencent_standin";
    /** The lifetime of a token, in seconds (90 days). */
    private static final String EXPIRES_IN = "7776000";
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains("openid")) {
            sp.edit().putString("openid", newId()).putString("access_token", newId()).apply();
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("appid", mAppId).put("openid", sp.getString("openid", null))
                    .put("access_token", sp.getString("access_token", null)).put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sMain.post(() -> listener.onComplete(response));
        return 0;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /** true when data is a QQ screen's result and listener got it: never, as no QQ screen is opened. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /** QQ shares need a title and a link; an audio share (req_type 2) also its audio_url. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        boolean valid = has(params, "title") && has(params, "targetUrl")
                && (params.getInt("req_type") != 2 || has(params, "audio_url"));
        answerShare(valid, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(has(params, "title") && has(params, "targetUrl"), listener);
    }

    /** Opens the group page of key in QQ; false without a key. */
    public boolean joinQQGroup(Activity activity, String key) {
        return !TextUtils.isEmpty(key);
    }

    private static boolean has(Bundle params, String key) {
        return !TextUtils.isEmpty(params.getString(key));
    }

    private static void answerShare(final boolean valid, final IUiListener listener) {
        sMain.post(() -> {
            if (valid) {
                try {
                    listener.onComplete(new JSONObject().put("ret", 0));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                listener.onError(new UiError(-6, "share parameters missing", "title and targetUrl are required"));
            }
        });
    }
}
