package com.duowan.zoe.ui.login;

import android.app.Activity;

import com.duowan.zoe.module.login.JLoginData;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.module.share.ThirdParty;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/** Signs in as the login screen does, against the app server stand-in. */
public class QQSignIn {

    /** Waits until the server has taken the login; gives what the QQ stand-in answered. */
    public static JSONObject signIn() throws Exception {
        TestAppServer.start();
        final AtomicReference<JSONObject> answer = new AtomicReference<>();
        final BaseUiListener listener = new BaseUiListener(new WeakReference<ZoeLoginActivity>(null), ThirdParty.INSTANCE.getTencent());
        ThirdParty.INSTANCE.getTencent().login(Robolectric.buildActivity(Activity.class).setup().get(), "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onComplete(response);
                answer.set((JSONObject) response);
            }

            @Override
            public void onError(UiError error) {
                listener.onError(error);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
        TestAppServer.waitFor(() -> answer.get() != null
                && LoginHelper.curLoginData().getLoginResult() == JLoginData.LOGIN_SUCCESS);
        return answer.get();
    }

    /** Hands a QQ answer on as the login screen's listener does, without waiting for the server. */
    public static void answer(JSONObject response) {
        new BaseUiListener(new WeakReference<ZoeLoginActivity>(null), ThirdParty.INSTANCE.getTencent()).onComplete(response);
    }

    /** The modules outlive a test class: leave no signed-in user to the next one. */
    public static void signOut() {
        LoginHelper.logout();
        LoginHelper.setNewLoginData(null);
    }
}
