package com.duowan.zoe.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.net.TestAppServer;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestAppServer.start();
    }

    /** Hands a QQ sign-in's answer on as the login screen's BaseUiListener does. */
    static class QQListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            JLoginData loginData = LoginHelper.setNewLoginData(JLoginData.qqLoginData());
            loginData.setValue("qqOpenId", json.optString("openid"));
            loginData.setValue("qqAccessToken", json.optString("access_token"));
            LoginHelper.onQQLoginComplete(loginData, json, null);
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    /** Signs in with the QQ stand-in, and waits for the server's answer. */
    private static JLoginData signInWithQQ() throws Exception {
        Tencent.createInstance("app", RuntimeEnvironment.getApplication())
                .login(Robolectric.setupActivity(Activity.class), "all", new QQListener());
        waitForLoginResult();
        return LoginHelper.curLoginData();
    }

    private static void waitForLoginResult() throws Exception {
        TestAppServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                JLoginData data = LoginHelper.curLoginData();
                return data != null && data.getLoginResult() == JLoginData.LOGIN_SUCCESS;
            }
        });
    }

    @Test
    public void qqSignInLogsInToTheServer() throws Exception {
        JLoginData data = signInWithQQ();

        assertTrue(LoginHelper.isOnLine());
        assertTrue(LoginHelper.getUid() > 0);
        assertTrue(data.cookie.length() > 0);
    }

    @Test
    public void refusedLoginGivesTheReason() throws Exception {
        mServer.ban("refused-openid", "banned for the test");
        new QQListener().onComplete(new JSONObject().put("openid", "refused-openid").put("access_token", "token").put("expires_in", "7776000"));

        final LoginModuleData data = DData.loginModuleData.cast(LoginModuleData.class);
        TestAppServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return data.refuseLoginReason != null && "banned for the test".equals(data.refuseLoginReason.reason);
            }
        });
        assertEquals(LoginModuleData.LoginState.Login_Offline, data.loginState);
    }

    public static class StartListener {
        volatile boolean autoLogin;

        @FwEventAnnotation(event = "E_StartAutoLogin")
        public void onStartAutoLogin(FwEvent.EventArg arg) {
            autoLogin = true;
        }
    }

    @Test
    public void nextStartLogsInAgainByCookie() throws Exception {
        JLoginData qq = signInWithQQ();
        long uid = LoginHelper.getUid();

        // the next start reads the kept cookie from the stored preferences
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        StartListener listener = new StartListener();
        FwEvent.autoBindingEvent(listener);
        DModule.createAll();
        waitForLoginResult();
        FwEvent.autoRemoveEvent(listener);

        assertTrue(listener.autoLogin);
        assertNotSame(qq, LoginHelper.curLoginData());
        assertEquals(qq.cookie, LoginHelper.curLoginData().cookie);
        assertEquals(uid, LoginHelper.getUid());
        assertTrue(LoginHelper.isOnLine());
    }
}
