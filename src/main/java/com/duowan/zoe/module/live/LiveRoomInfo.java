/*
 * Holds the observable state of one live room, keyed by group id, with one instance per gid handed
 * out through a shared cache. Annotated fields are published under the Kvo_ key strings, and the
 * setters go through setValue so observers see each change. setCanSpeak also stops audio
 * publishing when speaking is revoked in watch mode, and reset returns a room to idle between
 * sessions.
 */
package com.duowan.zoe.module.live;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.util.JConstCache;
import com.duowan.zoe.module.DModule;

import java.util.Map;

public class LiveRoomInfo extends Kvo.KvoSource {
    /**
     * On a cache miss newObject builds a fresh room whose gid comes from the key.
     */
    public static JConstCache sRoomCache = JConstCache.constCacheWithNameAndControl(LiveRoomInfo.class.getName(),
            new JConstCache.CacheControl() {
                @Override
                public Object newObject(Object key) {
                    LiveRoomInfo info = new LiveRoomInfo();
                    // Keys arrive as Integer because info(int) autoboxes the gid.
                    info.gid = (Integer) key;
                    return info;
                }
            });

    /**
     * Joining runs from joining_group to joining_zalsaza to running, and quitting runs from
     * quiting_zalsaza to quiting_group to quited. Each in-progress step has its own failure code.
     */
    public static class LiveRoomState {
        public static final int idle = 0; // initial state
        public static final int created = 1;

        // 进入频道
        public static final int joining_group = 2;
        public static final int group_join_failed = 3;
        public static final int joining_zalsaza = 4;
        public static final int zalsaza_join_failed = 5;
        public static final int running = 6;

        // 退出频道
        public static final int quiting_zalsaza = 7;
        public static final int zalsaza_quit_failed = 8;
        public static final int quiting_group = 9;
        public static final int group_quit_failed = 10;
        public static final int quited = 11;

        public static final int destroying_group = 12;
        public static final int group_destroy_failed = 13;
        public static final int destroyed = 14;

        public static final int ADD_TIME_NUM = 60;
        public static final int MOST_TIME = 300;

    }

    public static class LiveRoomMode {
        public static final int watch = 0;
        public static final int act = 1;
    }

    public static final String Kvo_showTotalTime = "showTotalTime";
    public static final String Kvo_showTime = "showTime";
    public static final String Kvo_state = "state";
    public static final String Kvo_mode = "mode";
    public static final String Kvo_canSpeak = "canSpeak";
    public static final String Kvo_isMyMicOpen = "isMyMicOpen";
    public static final String Kvo_gameInfo = "gameInfo";
    public static final String Kvo_realTimeGameScoreRecords = "realTimeGameScoreRecords";

    /**
     * Callers reach rooms only through the cache, so every lookup of a gid goes through
     * sRoomCache.
     */
    public static LiveRoomInfo info(int gid) {
        return sRoomCache.cacheResultForKey(gid, true).valueOf(LiveRoomInfo.class);
    }

    public int gid;
    public long otherId;
    public String label;

    public String nickName;

    public String token = null;

    @KvoAnnotation(name = Kvo_showTotalTime)
    public int showTotalTime;

    @KvoAnnotation(name = Kvo_showTime)
    public int showTime;

    @KvoAnnotation(name = Kvo_state)
    public int state;

    @KvoAnnotation(name = Kvo_mode)
    public int mode = LiveRoomMode.watch;

    @KvoAnnotation(name = Kvo_canSpeak)
    public boolean canSpeak;

    @KvoAnnotation(name = Kvo_isMyMicOpen)
    public boolean isMyMicOpen;

    /**
     * Plain field that fires no notification. Only reset clears it.
     */
    public int badPublishRateCounter = 0;

    /**
     * Observers of Kvo_realTimeGameScoreRecords are notified about this map, which
     * LiveHelper.loadMediaConfig fills when each room is constructed.
     */
    @KvoAnnotation(name = Kvo_realTimeGameScoreRecords)
    public Map<Integer, Integer> cameraConfig = LiveHelper.loadMediaConfig();

    public String qqNoteInfo;
    public String openId;

    public LiveRoomInfo() {
    }

    /**
     * Assigning the field directly would skip observer notification, so these setters use
     * setValue.
     */
    public void setShowTotalTime(int showTotalTime) {
        setValue(Kvo_showTotalTime, showTotalTime);
    }

    public void setShowTime(int showTime) {
        setValue(Kvo_showTime, showTime);
    }

    public void setState(int state) {
        setValue(Kvo_state, state);
    }

    public void setMode(int mode) {
        setValue(Kvo_mode, mode);
    }

    /**
     * The field is updated first, and the check then reads the current mode and mic state.
     * Speaking revoked while the mic is open in watch mode stops the audio publish.
     */
    public void setCanSpeak(boolean canSpeak) {
        setValue(Kvo_canSpeak, canSpeak);

        if (mode == LiveRoomMode.watch) {
            if (isMyMicOpen && !canSpeak) {
                DModule.ModuleLive.cast(LiveInterface.class).stopAudioPublish();
            }
        }
    }

    public void setMyMicState(boolean open) {
        setValue(Kvo_isMyMicOpen, open);
    }

    /**
     * canSpeak is cleared with setValue instead of setCanSpeak, so reset never stops audio
     * publishing. The mode, the mic state and the gid are kept.
     */
    public void reset() {
        token = null;
        setState(LiveRoomState.idle);
        setValue(Kvo_canSpeak, false);
        badPublishRateCounter = 0;
        setShowTotalTime(0);
        setShowTime(0);
    }
}
