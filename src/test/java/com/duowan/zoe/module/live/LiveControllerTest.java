package com.duowan.zoe.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Message;
import android.util.Base64;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;
import com.zalsaza.live.YCMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LiveControllerTest {

    /** Takes the room that the media join reports (LiveActivityTest uses it too). */
    public static class JoinListener {
        public volatile LiveRoomInfo joined;

        @FwEventAnnotation(event = "E_LiveRoomLoginZalsaZaSuc")
        public void onJoined(FwEvent.EventArg arg) {
            joined = arg.arg0(LiveRoomInfo.class);
        }
    }

    public static class FailListener {
        volatile Long gid;

        @FwEventAnnotation(event = "E_LiveRoomLoginZalsaZaFailed")
        public void onFailed(FwEvent.EventArg arg) {
            // as the talk screen reads it
            gid = arg.arg0(Long.class);
        }
    }

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void joinsTheChannelThroughSignalAndMedia() throws Exception {
        QQSignIn.signIn();
        LiveRoomInfo room = LiveRoomInfo.info(1001);
        room.token = Base64.encodeToString(new byte[]{0x0a, (byte) 0xff, 0x42}, Base64.URL_SAFE);
        DData.liveData.cast(LiveModuleData.class).setValue(LiveModuleData.Kvo_currentLiveRoom, room);
        final JoinListener listener = new JoinListener();
        FwEvent.autoBindingEvent(listener);

        new LiveController().joinZalsaZaLive(room);

        TestAppServer.waitFor(() -> listener.joined != null);
        FwEvent.autoRemoveEvent(listener);
        assertSame(room, listener.joined);
    }

    @Test
    public void aFailedAudioLinkTellsTheTalkScreenItsRoom() {
        YCMessage.AudioLinkInfo failed = new YCMessage.AudioLinkInfo();
        failed.state = 2;
        final FailListener listener = new FailListener();
        FwEvent.autoBindingEvent(listener);

        new LiveController().handleLiveMessage(1002, Message.obtain(null, YCMessage.MSG_AUDIO_LINK, failed));

        FwEvent.autoRemoveEvent(listener);
        assertEquals(Long.valueOf(1002), listener.gid);
    }

    @Test
    public void theTalkTimeShowsMinutesAndSecondsInAZoneOffByHalfAnHour() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("01:15", LiveHelper.getTimeShort(75));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
