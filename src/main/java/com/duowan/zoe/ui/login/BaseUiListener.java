/*
 * Receives the outcome of a QQ login started through the Tencent SDK. On success it stores the
 * token, the openid and an absolute expiry time on the Tencent object and in global settings, then
 * fills a fresh QQ JLoginData and passes it to LoginHelper. On an SDK error, a cancel or a reply
 * missing its keys, it reports to the login activity through a weak reference, and does nothing
 * once that activity has been collected.
 */
package com.duowan.zoe.ui.login;

import android.text.TextUtils;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DSetting;
import com.duowan.zoe.module.login.JLoginData;
import com.duowan.zoe.module.login.LoginHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

class BaseUiListener implements IUiListener {
    private static final String TAG = "BaseUiListener";
    /**
     * A weak reference, so a listener still held by the SDK does not keep the login activity
     * alive.
     */
    private WeakReference<ZoeLoginActivity> loginActivityWeakReference;
    private Tencent mtencent;

    BaseUiListener(WeakReference<ZoeLoginActivity> loginActivityWeakReference, Tencent mTencent) {
        this.loginActivityWeakReference = loginActivityWeakReference;
        this.mtencent = mTencent;
    }

    @Override
    public void onComplete(Object response) {
        // The cast assumes the response is a JSONObject; any other type throws ClassCastException
        // here.
        JSONObject result = (JSONObject) response;
        // This runs before the login data is built, so the Tencent object and the settings are
        // updated even when the block below fails.
        initOpenIdAndToken(result);
        // The key/value writes below go into the record that LoginHelper.setNewLoginData returns.
        JLoginData loginData = LoginHelper.setNewLoginData(JLoginData.qqLoginData());
        // If access_token or openid is missing, getString throws: onQQLoginComplete is not called
        // and the login screen is told of the error.
        try {
            String accessToken = result.getString("access_token");
            String openId = result.getString("openid");
            loginData.setValue("qqOpenId", openId);
            loginData.setValue("qqAccessToken", accessToken);
            LoginHelper.onQQLoginComplete(loginData, result, mtencent);
        } catch (JSONException e) {
            e.printStackTrace();
            onQQLoginError(false);
        }
    }

    /**
     * If any of the three keys is missing, the exception is only logged and nothing is written. If
     * any value is empty, all writes are skipped.
     */
    private void initOpenIdAndToken(JSONObject json) {
        try {
            String accessToken = json.getString("access_token");
            String openId = json.getString("openid");
            String expires = json.getString("expires_in");
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(expires)) {
                mtencent.setAccessToken(accessToken, expires);
                mtencent.setOpenId(openId);
                //把有效期换算成绝对过期时间
                expires = String.valueOf(System.currentTimeMillis() + Long.parseLong(expires) * 1000);
                //存入设置
                DSetting.globalSetting().setValue("qq_openId", null, openId);
                DSetting.globalSetting().setValue("qq_accessToken", null, accessToken);
                DSetting.globalSetting().setValue("qq_expires", null, expires);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        JLog.error(TAG, "QQ login error:" + uiError.errorCode + ", " + uiError.errorMessage + ", " + uiError.errorDetail);
        // Passing false marks a real error, so the activity also shows its centered failure toast.
        onQQLoginError(false);
    }

    @Override
    public void onCancel() {
        JLog.info(TAG, "QQ login user cancel");
        // Passing true makes the activity reset the screen without the extra failure toast.
        onQQLoginError(true);
    }

    private void onQQLoginError(boolean isUserCancel) {
        // Skipped once the activity has been garbage-collected.
        if (loginActivityWeakReference.get() != null) {
            loginActivityWeakReference.get().onQQLoginError(isUserCancel);
        }
    }
}
