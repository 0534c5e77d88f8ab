package com.duowan.zoe.ui.login;

import android.widget.TextView;

import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.module.share.ThirdParty;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class ZoeLoginActivityTest {

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void aRefusedQqTokenToastsTheServersReason() throws Exception {
        TestAppServer.start();
        ActivityController<ZoeLoginActivity> controller = Robolectric.buildActivity(ZoeLoginActivity.class);
        try {
            controller.setup();
        } catch (RuntimeException hiddenIds) {
            // the screen stops where it looks its views up by hidden ids; its login button is given here
        }
        ReflectionHelpers.setField(controller.get(), "mLoginBtn", new TextView(controller.get()));

        QQSignIn.answer(new JSONObject().put("openid", "no-token-openid").put("access_token", "").put("expires_in", "7776000"));

        TestAppServer.waitFor(() -> "QQ 授权无效".equals(ShadowToast.getTextOfLatestToast()));

        // an answer without its token field ends the wait too
        new BaseUiListener(new WeakReference<>(controller.get()), ThirdParty.INSTANCE.getTencent())
                .onComplete(new JSONObject().put("openid", "no-token-openid").put("expires_in", "7776000"));
        TestAppServer.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        controller.destroy();
    }
}
