package com.duowan.zoe.module.user;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginInterface;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import protocol.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class UserModuleTest {

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void theLocationAlarmIsScheduledAgainAfterAReconnect() throws Exception {
        QQSignIn.signIn();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

        // the network goes and comes back within 90 minutes: offline, then online again
        DModule.ModuleLogin.cast(LoginInterface.class).changeNetValiable(false);
        DModule.ModuleLogin.cast(LoginInterface.class).changeNetValiable(true);
        TestAppServer.waitFor(LoginHelper::isOnLine);

        TestAppServer.waitFor(() -> alarms.getScheduledAlarms().stream().anyMatch(
                alarm -> shadowOf(alarm.operation).getSavedIntent().getIntExtra("LocalService_Op_Key", 0) == 2));
    }

    @Test
    public void anotherUsersEmptyInfoIsFetchedFromTheServer() throws Exception {
        QQSignIn.signIn();
        long other = TestAppServer.start().addSimulatedUsers("测试-他人资料", 1).get(0);

        JUserInfo info = JUserInfo.info(other);

        TestAppServer.waitFor(() -> info.nickname.get() != null);
    }

    @Test
    public void aPortraitThatCannotBeUploadedFailsTheChange() throws Exception {
        AtomicReference<Proto> answer = new AtomicReference<>();
        String gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath();

        DModule.ModuleUser.cast(UserInterface.class).modifyUserInfoWithUploadPortrait(gone,
                new UserInfo.Builder().uid(1L).nick("新名字").build(), new NetRequest.ProtoHandler() {
                    public void onRespond(Proto proto) {
                        answer.set(proto);
                    }

                    public void onTimeOut(Proto proto) {
                        answer.set(proto);
                    }
                });

        TestAppServer.waitFor(() -> answer.get() != null);
        assertFalse(answer.get().body.result.success);
    }
}
