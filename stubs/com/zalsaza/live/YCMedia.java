/*
 * Stand-in for the YY media SDK's engine (not served; no media is sent or received). It keeps
 * the channels of this process: a client that logs into a channel gets the audio and video link
 * messages, its mic and publish requests change its state and are answered, and a video stream
 * that one client publishes arrives at every other client in the same channel as a
 * VideoStreamInfo message (and stops there when it stops). getInstance() is the app's client; a
 * test or a simulated peer in this process is another instance. As over the network, these
 * messages are not sent within the request: the media server's own thread (a HandlerThread) sends
 * each ROUND_TRIP_MS later, to the handlers that the client has then. Camera requests answer
 * through the camera listener with an empty preview, or a failure without the camera permission.
 */
package com.zalsaza.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ycsignal.outlet.IProtoMgr;
import com.zalsaza.live.video.YCCameraStatusListener;
import com.zalsaza.live.video.YCVideoPreview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import yc.co.cyberagent.android.gpuimage.GPUImageBeautyFaceFilter;

public class YCMedia {

    private static final YCMedia sInstance = new YCMedia();
    /** gid -> the clients logged into that channel. Guarded by itself. */
    private static final Map<Integer, List<YCMedia>> sChannels = new HashMap<>();
    /** How long the media server takes to answer a request. */
    private static final long ROUND_TRIP_MS = 100;
    private static final Handler sServer;

    static {
        HandlerThread server = new HandlerThread("YCMedia-server");
        server.start();
        sServer = new Handler(server.getLooper());
    }

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;
    private YCCameraStatusListener mCameraListener;

    private int mGid;
    private int mUid;
    private boolean mPublishing;
    private boolean mCameraOpen;

    public static YCMedia getInstance() {
        return sInstance;
    }

    public boolean init(Context context, IProtoMgr protoMgr, String logPath) {
        mContext = context;
        return true;
    }

    public void addMsgHandler(Handler handler) {
        mHandlers.add(handler);
    }

    public void removeMsgHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    public void setCameraStatusListener(YCCameraStatusListener listener) {
        mCameraListener = listener;
    }

    public void setLoudspeakerStatus(boolean on) {
        // no audio to route
    }

    public void setGPUImageFilter(GPUImageBeautyFaceFilter filter) {
        // no camera frames to filter
    }

    public void requestMethod(YCMediaRequest request) {
        synchronized (sChannels) {
            if (request instanceof YCMediaRequest.YCLogin) {
                login((YCMediaRequest.YCLogin) request);
            } else if (request instanceof YCMediaRequest.YCLogout) {
                logout();
            } else if (request instanceof YCMediaRequest.YCOpenMic || request instanceof YCMediaRequest.YCCloseMic) {
                if (mGid != 0) {
                    YCMessage.MicStateInfo info = new YCMessage.MicStateInfo();
                    info.state = request instanceof YCMediaRequest.YCOpenMic ? 1 : 0;
                    notifyHandlers(YCMessage.MSG_MIC_STATE, info);
                }
            } else if (request instanceof YCMediaRequest.YCStartPublishVideo) {
                if (mGid != 0 && !mPublishing) {
                    mPublishing = true;
                    for (YCMedia other : others()) {
                        other.notifyStream(1, this);
                    }
                }
            } else if (request instanceof YCMediaRequest.YCStopPublishVideo) {
                stopPublish();
            } else if (request instanceof YCMediaRequest.YCStartSubscribeVideo) {
                subscribe(((YCMediaRequest.YCStartSubscribeVideo) request).streamId);
            } else if (request instanceof YCMediaRequest.YCStartCamera) {
                if (!mCameraOpen) {
                    startCamera();
                }
            } else if (request instanceof YCMediaRequest.YCStopCamera) {
                stopCamera();
            } else if (request instanceof YCMediaRequest.YCSwitchCamera) {
                if (mCameraOpen) {
                    stopCamera();
                    startCamera();
                }
            }
        }
    }

    /** Joins the channel; the token must not be empty. */
    private void login(YCMediaRequest.YCLogin request) {
        logout();
        YCMessage.AudioLinkInfo audio = new YCMessage.AudioLinkInfo();
        if (request.uid == 0 || request.token == null || request.token.length == 0) {
            audio.state = 2;
            notifyHandlers(YCMessage.MSG_AUDIO_LINK, audio);
            return;
        }
        mGid = request.gid;
        mUid = request.uid;
        List<YCMedia> channel = sChannels.get(mGid);
        if (channel == null) {
            channel = new ArrayList<>();
            sChannels.put(mGid, channel);
        }
        channel.add(this);
        audio.state = 1;
        notifyHandlers(YCMessage.MSG_AUDIO_LINK, audio);
        YCMessage.VideoLinkInfo video = new YCMessage.VideoLinkInfo();
        video.state = 1;
        notifyHandlers(YCMessage.MSG_VIDEO_LINK, video);
        for (YCMedia other : others()) {
            if (other.mPublishing) {
                notifyStream(1, other);
            }
        }
    }

    private void logout() {
        if (mGid == 0) {
            return;
        }
        stopPublish();
        sChannels.get(mGid).remove(this);
        mGid = 0;
        mUid = 0;
    }

    private void stopPublish() {
        if (mPublishing) {
            mPublishing = false;
            for (YCMedia other : others()) {
                other.notifyStream(3, this);
            }
        }
    }

    /** A stream that is published in this channel starts; any other has stopped. */
    private void subscribe(long streamId) {
        YCMedia publisher = null;
        for (YCMedia other : others()) {
            if (other.mPublishing && other.streamId() == streamId) {
                publisher = other;
            }
        }
        YCMessage.VideoStreamInfo info = new YCMessage.VideoStreamInfo();
        info.state = publisher != null ? 2 : 3;
        info.userGroupId = mGid;
        info.streamId = streamId;
        notifyHandlers(YCMessage.MSG_VIDEO_STREAM, info);
    }

    private List<YCMedia> others() {
        List<YCMedia> others = new ArrayList<>(mGid != 0 ? sChannels.get(mGid) : new ArrayList<>());
        others.remove(this);
        return others;
    }

    private long streamId() {
        return ((long) mGid << 32) | (mUid & 0xffffffffL);
    }

    private void notifyStream(int state, YCMedia publisher) {
        YCMessage.VideoStreamInfo info = new YCMessage.VideoStreamInfo();
        info.state = state;
        info.userGroupId = publisher.mGid;
        info.streamId = publisher.streamId();
        notifyHandlers(YCMessage.MSG_VIDEO_STREAM, info);
    }

    private void notifyHandlers(int what, Object info) {
        sServer.postDelayed(() -> {
            for (Handler handler : mHandlers) {
                Message.obtain(handler, what, info).sendToTarget();
            }
        }, ROUND_TRIP_MS);
    }

    private void startCamera() {
        final YCCameraStatusListener listener = mCameraListener;
        if (mContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mMain.post(() -> {
                if (listener != null) {
                    listener.onOpenCameraFailed(YCCameraStatusListener.FailReason.NoPermission, "camera permission denied");
                }
            });
            return;
        }
        mCameraOpen = true;
        mMain.post(() -> {
            if (listener != null) {
                listener.onPreviewCreated(new YCVideoPreview(mContext));
                listener.onPreviewStartSuccess();
            }
        });
    }

    private void stopCamera() {
        if (mCameraOpen) {
            mCameraOpen = false;
            final YCCameraStatusListener listener = mCameraListener;
            mMain.post(() -> {
                if (listener != null) {
                    listener.onPreviewStopped();
                }
            });
        }
    }
}
