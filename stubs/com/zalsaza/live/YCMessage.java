/*
 * Stand-in for the YY media SDK's notifications: the payloads (Message.obj) that the app's
 * handlers read, by Message.what:
 * 101 VideoLinkInfo, 102 VideoStreamInfo, 103 VideoRenderInfo, 104 VideoDownlinkPlrInfo,
 * 105 VideoliveBroadcastInfo, 106 VideoCodeRateInfo, 109 NoVideoInfo, 113 VideoPublishStatus,
 * 201 AudioLinkInfo, 202 AudioSpeakerInfo, 203 MicStateInfo, 204 AudioVolumeInfo,
 * 300 MediaInnerCommandInfo, 303 AppUplinkFlowInfo. The stand-in YCMedia posts 101, 102, 201
 * and 203 (the ids named below).
 */
package com.zalsaza.live;

import java.util.List;

public class YCMessage {

    public static final int MSG_VIDEO_LINK = 101;
    public static final int MSG_VIDEO_STREAM = 102;
    public static final int MSG_AUDIO_LINK = 201;
    public static final int MSG_MIC_STATE = 203;

    public static class ServerRecordMode {
        public static final int SRM_OLD = 0;
    }

    /** state: 1 connected, 2 lost. */
    public static class VideoLinkInfo {
        public int state;
    }

    /** state: 1 arrived, 2 started, 3 stopped. */
    public static class VideoStreamInfo {
        public int state;
        public long userGroupId;
        public long streamId;
    }

    public static class VideoRenderInfo {
        public int state;
    }

    public static class VideoDownlinkPlrInfo {
        public int uid;
        public float plr;
    }

    public static class VideoliveBroadcastInfo {
        public boolean hasVideo;
    }

    public static class VideoCodeRateInfo {
        public List<Integer> codeRateList;
    }

    public static class NoVideoInfo {
        public int reason;
    }

    public static class VideoPublishStatus {
        public int status;
    }

    /** state: 1 connected, 2 failed or lost. */
    public static class AudioLinkInfo {
        public int state;
    }

    public static class AudioSpeakerInfo {
        public int uid;
        public int state;
    }

    /** state: 1 my mic is open, 0 closed. */
    public static class MicStateInfo {
        public int state;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class MediaInnerCommandInfo {
        public int command;
    }

    public static class AppUplinkFlowInfo {
        public int uid;
        public float nPublishRate;
    }
}
