package com.duowan.zoe.ui.login;

import static org.junit.Assert.assertEquals;

import com.duowan.zoe.module.DSetting;
import com.duowan.zoe.module.login.LoginHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseUiListenerTest {

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void qqAnswerIsKeptAndLoggedIn() throws Exception {
        JSONObject answer = QQSignIn.signIn();

        assertEquals(answer.getString("openid"), DSetting.getSettingValue("qq_openId", ""));
        assertEquals(answer.getString("access_token"), DSetting.getSettingValue("qq_accessToken", ""));
        assertEquals(answer.getString("openid"), LoginHelper.curLoginData().qqOpenId);
    }
}
