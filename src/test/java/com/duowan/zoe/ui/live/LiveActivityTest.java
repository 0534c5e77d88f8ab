package com.duowan.zoe.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.duowan.fw.FwEvent;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.live.ChannelVideoController;
import com.duowan.zoe.module.live.LiveControllerTest;
import com.duowan.zoe.module.live.LiveHelper;
import com.duowan.zoe.module.live.LiveModuleData;
import com.duowan.zoe.module.live.LiveRoomInfo;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;
import com.duowan.zoe.ui.main.PermissionRequestDialog;
import com.zalsaza.live.YCMedia;
import com.zalsaza.live.YCMediaRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import protocol.TagInfo;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    private ActivityController<LiveActivity> mTalk;

    @After
    public void tearDown() {
        if (mTalk != null && !mTalk.get().isFinishing()) {
            mTalk.pause();
        }
        // the talk ends as the main screen ends it, and the user leaves
        DModule.ModuleCQY.cast(CQYInterface.class).endVideo();
        QQSignIn.signOut();
    }

    /** Signs in with the permissions granted, is matched with a simulated user on tag and accepts; gives the match. */
    private static CQYModuleData accept(String tag, String... granted) throws Exception {
        QQSignIn.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        final long partner = TestAppServer.start().addSimulatedUsers(tag, 1).get(0);
        final CQYInterface cqy = DModule.ModuleCQY.cast(CQYInterface.class);
        final CQYModuleData match = DData.cqyData.cast(CQYModuleData.class);
        cqy.switchTag(TagInfo.newBuilder().name(tag).build());
        cqy.startMatch();
        // the module still holds the last test's partner
        TestAppServer.waitFor(() -> match.matchedUser != null && match.matchedUser.uid == partner);
        cqy.acceptMatch(null);
        TestAppServer.waitFor(() -> match.currentMatch != null);
        return match;
    }

    /** Goes into the room as the main screen does; the system opens the talk screen after what is already queued. */
    private LiveActivity openTalk() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LiveHelper.goLiveRoom(main, false);
        ShadowLooper.idleMainLooper();
        mTalk = Robolectric.buildActivity(LiveActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return mTalk.get();
    }

    @Test
    public void acceptedMatchOpensTheTalkScreenWhichJoinsTheRoomAndLeavesItInTheBackground() throws Exception {
        final CQYModuleData match = accept("live-test", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        final LiveControllerTest.JoinListener listener = new LiveControllerTest.JoinListener();
        FwEvent.autoBindingEvent(listener);
        LiveActivity live = openTalk();

        final LiveRoomInfo room = DData.liveData.cast(LiveModuleData.class).currentLiveRoom;
        assertEquals(match.currentMatch.roomId, room.gid);
        assertNotNull(room.token);
        assertEquals(match.matchedUser.nickname.getValue(), ((TextView) live.getView(R.id.otherNickNameTv)).getText().toString());
        assertTrue(live.getView(R.id.act_add_time_layout).isShown());
        TestAppServer.waitFor(() -> listener.joined == room && room.state == LiveRoomInfo.LiveRoomState.running);
        FwEvent.autoRemoveEvent(listener);

        mTalk.pause();
        assertTrue(live.isFinishing());
        assertNull(room.token);
    }

    @Test
    public void withoutTheCameraTheTalkScreenShowsThePermissionDialog() throws Exception {
        accept("live-camera", Manifest.permission.RECORD_AUDIO);
        openTalk();

        TestAppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PermissionRequestDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.vrp_perm_camera).isActivated());
        assertTrue(dialog.findViewById(R.id.vrp_perm_microphone).isActivated());
    }

    @Test
    public void aRefusedChannelLoginClosesTheTalkScreenWithAToast() throws Exception {
        accept("live-refused", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).currentMatch.token = "";
        LiveActivity live = openTalk();

        TestAppServer.waitFor(() -> "进入视频房间失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(live.isFinishing());
    }

    @Test
    public void aPartnerWhoAlreadyPublishesIsShown() throws Exception {
        CQYModuleData match = accept("live-publisher", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        final int gid = match.currentMatch.roomId, partner = (int) match.matchedUser.uid;
        YCMedia peer = new YCMedia();
        peer.requestMethod(new YCMediaRequest.YCLogin(0, gid, partner, 0, 0, 0, new byte[]{1}));
        peer.requestMethod(new YCMediaRequest.YCStartPublishVideo());
        openTalk();

        TestAppServer.waitFor(() -> ChannelVideoController.getInstance().getmView1Streamid() == ((long) gid << 32 | partner));
        peer.requestMethod(new YCMediaRequest.YCLogout());
    }
}
