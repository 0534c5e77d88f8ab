package com.duowan.zoe.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;
import com.duowan.zoe.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import protocol.ESeedUser;
import protocol.Result;
import protocol.UserInfo;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestAppServer.start();
    }

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void qqSignInLogsInToTheServer() throws Exception {
        QQSignIn.signIn();

        assertTrue(LoginHelper.isOnLine());
        assertTrue(LoginHelper.getUid() > 0);
        assertTrue(LoginHelper.curLoginData().cookie.length() > 0);
    }

    @Test
    public void refusedLoginGivesTheReason() throws Exception {
        mServer.ban("refused-openid", "banned for the test");
        QQSignIn.answer(new JSONObject().put("openid", "refused-openid").put("access_token", "token").put("expires_in", "7776000"));

        final LoginModuleData data = DData.loginModuleData.cast(LoginModuleData.class);
        TestAppServer.waitFor(() -> data.refuseLoginReason != null && "banned for the test".equals(data.refuseLoginReason.reason));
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
        QQSignIn.signIn();
        final JLoginData qq = LoginHelper.curLoginData();
        long uid = LoginHelper.getUid();

        // the next start reads the kept cookie from the stored preferences
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        StartListener listener = new StartListener();
        FwEvent.autoBindingEvent(listener);
        DModule.createAll();
        TestAppServer.waitFor(() -> LoginHelper.curLoginData() != qq
                && LoginHelper.curLoginData().getLoginResult() == JLoginData.LOGIN_SUCCESS);
        FwEvent.autoRemoveEvent(listener);

        assertTrue(listener.autoLogin);
        assertNotSame(qq, LoginHelper.curLoginData());
        assertEquals(qq.cookie, LoginHelper.curLoginData().cookie);
        assertEquals(uid, LoginHelper.getUid());
        assertTrue(LoginHelper.isOnLine());
    }

    @Test
    public void aLoginCarriesTheInviteCodeTheUserRegisteredWith() throws Exception {
        QQSignIn.signIn();
        String code = mServer.inviteCodeOf(LoginHelper.getUid());
        QQSignIn.signOut();

        final JSONObject invitee = new JSONObject().put("openid", "invitee-openid").put("access_token", "token").put("expires_in", "7776000");
        QQSignIn.answer(invitee);
        TestAppServer.waitFor(LoginHelper::isOnLine);
        final long uid = LoginHelper.getUid();
        final Result[] modified = new Result[1];
        DModule.ModuleUser.cast(UserInterface.class).modifyUserInfoWithInviteCode(UserInfo.newBuilder().uid(uid).build(), code,
                new NetRequest.ProtoHandler() {
                    @Override
                    public void onRespond(Proto proto) {
                        modified[0] = proto.body.result;
                    }

                    @Override
                    public void onTimeOut(Proto req) {
                    }
                });
        TestAppServer.waitFor(() -> modified[0] != null);
        assertTrue(modified[0].success);
        QQSignIn.signOut();

        // the next login tells the invite code, which hides the side menu's invite row
        QQSignIn.answer(invitee);
        TestAppServer.waitFor(() -> code.equals(JUserInfo.info(uid).beInvitedCode));
    }

    @Test
    public void aSeedUsersTagsLoadAtItsFirstLoginAsSeed() throws Exception {
        QQSignIn.answer(new JSONObject().put("openid", "seed-openid").put("access_token", "token").put("expires_in", "7776000"));
        TestAppServer.waitFor(() -> LoginHelper.isOnLine() && JUserInfo.info(LoginHelper.getUid()).nickname.get() != null);
        mServer.setSeedUser(LoginHelper.getUid(), ESeedUser.oneLevelSeedUser);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // the network goes and comes back: the app logs in again
        DModule.ModuleLogin.cast(LoginInterface.class).changeNetValiable(false);
        DModule.ModuleLogin.cast(LoginInterface.class).changeNetValiable(true);

        TestAppServer.waitFor(() -> DData.cqyData.cast(CQYModuleData.class).seedTagList != null);
        main.pause().stop().destroy();
    }
}
