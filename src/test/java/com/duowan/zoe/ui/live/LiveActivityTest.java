package com.duowan.zoe.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.duowan.fw.FwEvent;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.live.LiveControllerTest;
import com.duowan.zoe.module.live.LiveHelper;
import com.duowan.zoe.module.live.LiveModuleData;
import com.duowan.zoe.module.live.LiveRoomInfo;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import protocol.TagInfo;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @After
    public void tearDown() {
        // the talk ends as the main screen ends it, and the user leaves
        DModule.ModuleCQY.cast(CQYInterface.class).endVideo();
        QQSignIn.signOut();
    }

    @Test
    public void acceptedMatchOpensTheTalkScreenWhichJoinsTheRoomAndLeavesItInTheBackground() throws Exception {
        QQSignIn.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TestAppServer.start().addSimulatedUsers("live-test", 1);
        final CQYInterface cqy = DModule.ModuleCQY.cast(CQYInterface.class);
        final CQYModuleData match = DData.cqyData.cast(CQYModuleData.class);
        cqy.switchTag(TagInfo.newBuilder().name("live-test").build());
        cqy.startMatch();
        TestAppServer.waitFor(() -> match.matchedUser != null);
        cqy.acceptMatch(null);
        TestAppServer.waitFor(() -> match.currentMatch != null);

        final LiveControllerTest.JoinListener listener = new LiveControllerTest.JoinListener();
        FwEvent.autoBindingEvent(listener);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LiveHelper.goLiveRoom(main, false);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        LiveActivity live = controller.get();

        final LiveRoomInfo room = DData.liveData.cast(LiveModuleData.class).currentLiveRoom;
        assertEquals(match.currentMatch.roomId, room.gid);
        assertNotNull(room.token);
        assertEquals(match.matchedUser.nickname.getValue(), ((TextView) live.getView(R.id.otherNickNameTv)).getText().toString());
        assertTrue(live.getView(R.id.act_add_time_layout).isShown());
        TestAppServer.waitFor(() -> listener.joined == room && room.state == LiveRoomInfo.LiveRoomState.running);
        FwEvent.autoRemoveEvent(listener);

        controller.pause();
        assertTrue(live.isFinishing());
        assertNull(room.token);
    }
}
