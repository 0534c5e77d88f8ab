/*
 * Stand-in for the YY media SDK's requests: each one is built with new and handed to
 * YCMedia.requestMethod, which carries it out.
 */
package com.zalsaza.live;

import com.zalsaza.live.video.YCSpVideoView;

import java.util.Map;

public class YCMediaRequest {

    public static class YCSetConfigs extends YCMediaRequest {
        public YCSetConfigs(int appKey, Map<Integer, Integer> configs) {
        }
    }

    public static class YCLogin extends YCMediaRequest {
        final int gid;
        final int uid;
        final byte[] token;

        public YCLogin(int appKey, int gid, int uid, int clientIp, int clientIsp, int clientAreaType, byte[] token) {
            this.gid = gid;
            this.uid = uid;
            this.token = token;
        }
    }

    public static class YCLogout extends YCMediaRequest {
    }

    public static class YCOpenMic extends YCMediaRequest {
    }

    public static class YCCloseMic extends YCMediaRequest {
    }

    public static class YCStartPublishVideo extends YCMediaRequest {
    }

    public static class YCStopPublishVideo extends YCMediaRequest {
    }

    public static class YCStartServerRecord extends YCMediaRequest {
        public YCStartServerRecord(int mode, String businessId, Object uids) {
        }
    }

    public static class YCStopServerRecord extends YCMediaRequest {
    }

    public static class YCStartCamera extends YCMediaRequest {
        public YCStartCamera(int cameraType) {
        }
    }

    public static class YCStopCamera extends YCMediaRequest {
    }

    public static class YCSwitchCamera extends YCMediaRequest {
        public YCSwitchCamera(int cameraType) {
        }
    }

    public static class YCChangeTorchMode extends YCMediaRequest {
        public YCChangeTorchMode(boolean on) {
        }
    }

    public static class YCAddSpVideoView extends YCMediaRequest {
        public YCAddSpVideoView(YCSpVideoView view) {
        }
    }

    public static class YCRemoveSpVideoView extends YCMediaRequest {
        public YCRemoveSpVideoView(YCSpVideoView view) {
        }
    }

    public static class YCStartSubscribeVideo extends YCMediaRequest {
        final long streamId;

        public YCStartSubscribeVideo(long userGroupId, long streamId) {
            this.streamId = streamId;
        }
    }

    public static class YCStopSubscribeVideo extends YCMediaRequest {
        public YCStopSubscribeVideo(long userGroupId, long streamId) {
        }
    }
}
