/*
 * Keeps one shared controller that shows a single live video stream in one YCVideoViewLayout.
 * setChannelView builds the layout and registers a main-looper Handler with YCMedia. Stream
 * notifications then flow through handleMessage to onVideoStreamInfoNotify, which subscribes the
 * first stream to arrive and tears it down when it stops. mView1Streamid records which stream owns
 * the layout (0 means none), and mCurStreamList records the subscribed streams, so pause, resume
 * and stop can replay or undo subscriptions. destroy is meant to come last, since it unsubscribes,
 * unregisters the handler and drops the layout.
 */
package com.duowan.zoe.module.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.duowan.fw.ModuleCenter;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DModule;
import com.zalsaza.live.YCConstant;
import com.zalsaza.live.YCMedia;
import com.zalsaza.live.YCMediaRequest;
import com.zalsaza.live.YCMessage.AudioSpeakerInfo;
import com.zalsaza.live.YCMessage.AudioVolumeInfo;
import com.zalsaza.live.YCMessage.VideoCodeRateInfo;
import com.zalsaza.live.YCMessage.VideoDownlinkPlrInfo;
import com.zalsaza.live.YCMessage.VideoRenderInfo;
import com.zalsaza.live.YCMessage.VideoStreamInfo;
import com.zalsaza.live.YCMessage.VideoliveBroadcastInfo;
import com.zalsaza.live.utils.YCLog;
import com.zalsaza.live.video.YCSpVideoView;
import com.zalsaza.live.video.YCVideoViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ChannelVideoController {
    private static final String TAG = "ChannelVideoController";
    private long mUserGroupId = 0;
    /**
     * Id of the stream bound to mViewLay, or 0 when the layout is free; getAvailLayout sets it,
     * the stop, pause and unsubscribe paths reset it to 0, and updateLayout shows the layout only
     * while it is nonzero.
     */
    private long mView1Streamid = 0;

    private YCVideoViewLayout mViewLay;
    /**
     * Streams recorded after an arrival notification got a view; isStreamExist keeps repeated ids
     * out, and the pause, resume and stop loops walk this list.
     */
    private List<VideoStreamInfo> mCurStreamList = new ArrayList<VideoStreamInfo>();
    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the instance
     * has no layout until setChannelView runs.
     */
    private static ChannelVideoController sInstance = new ChannelVideoController();


    /**
     * Bound to the main looper, so every notification YCMedia posts here, and every layout and
     * list change made from it, runs on the UI thread. Each message code is cast to the payload
     * type handled in its case, and codes not listed are dropped.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 102: {
                    final VideoStreamInfo streamInfo = (VideoStreamInfo) msg.obj;
                    JLog.debug(this, "YCMessage.VideoStreamInfo id: " + streamInfo.streamId + "\n");
                    onVideoStreamInfoNotify(streamInfo);
                    break;
                }
                case 103: {
                    final VideoRenderInfo renderInfo = (VideoRenderInfo) msg.obj;
                    onVideoRenderInfo(renderInfo);
                    break;
                }
                case 104: {
                    final VideoDownlinkPlrInfo plrInfo = (VideoDownlinkPlrInfo) msg.obj;
                    onVideoDownlinkPlr(plrInfo);
                    break;
                }
                case 202: {
                    final AudioSpeakerInfo speakerInfo = (AudioSpeakerInfo) msg.obj;
                    onAudioSpeakerInfo(speakerInfo);
                    break;
                }
                case 105: {
                    final VideoliveBroadcastInfo broadcastInfo = (VideoliveBroadcastInfo) msg.obj;
                    onVideoliveBroadcastNotify(broadcastInfo);
                    break;
                }

                case 204: {
                    final AudioVolumeInfo audioVolumeInfo = (AudioVolumeInfo) msg.obj;
                    onAudioVolumeArrived(audioVolumeInfo);
                    break;
                }

                case 106: {
                    final VideoCodeRateInfo info = (VideoCodeRateInfo) msg.obj;
                    onVideoCodeRateNotify(info);
                    break;
                }

                default:
                    break;
            }
        }
    };



    /**
     * Must run before any stream can show: until then mViewLay is null and getAvailLayout hands
     * out no layout. A second call replaces the layout and calls addMsgHandler again with the same
     * handler.
     */
    public void setChannelView(Context ctx) {
        mViewLay = new YCVideoViewLayout(ctx);
        mViewLay.clearAndCreateNewView();

        YCMedia.getInstance().addMsgHandler(mUIHandler);
    }

    public long getmView1Streamid() {
        return this.mView1Streamid;
    }

    public YCVideoViewLayout getYCVideoView() {
        return this.mViewLay;
    }

    public static ChannelVideoController getInstance() {
        return sInstance;
    }

    private void onVideoStreamInfoNotify(VideoStreamInfo streamInfo) {
        JLog.debug(this, "onVideoStreamInfoNotify state : " + streamInfo.state);

        // Only state 1 subscribes and only state 3 tears down; state 2 is just logged and any
        // other state is ignored.
        switch (streamInfo.state) {
            case 1: {
                onVideoStreamArrive(streamInfo);
                break;
            }

            case 2: {
                JLog.debug(TAG, "onVideoStreamStart userGroup:%d,streamId:%d", streamInfo.userGroupId, streamInfo.streamId);
                break;
            }

            case 3: {
                onVideoStreamStop(streamInfo);
                break;
            }

            default:
                break;
        }
    }

    private void onVideoStreamArrive(VideoStreamInfo streamInfo) {
        long userGroup = streamInfo.userGroupId;
        final long streamid = streamInfo.streamId;
        YCLog.info(TAG, "videoViewControler streamNotify recv userGroup:%d,streamId:%d", userGroup, streamid);
        JLog.debug(TAG, "videoViewControler streamNotify recv userGroup:%d,streamId:%d", userGroup, streamid);
        // A repeated arrival for a stream already in mCurStreamList returns here, so the list
        // holds at most one entry per id.
        if (isStreamExist(streamid)) {
            JLog.debug(TAG, "videoViewControler streamNotify streamId:%d exist,do nothing", streamid);
            return;
        }

        // Null means another stream already owns the single layout, or no layout exists yet, so
        // this arrival is dropped without subscribing or recording it.
        YCVideoViewLayout yl = getAvailLayout(streamid);
        if (null == yl) {
            return;
        }
        // A fresh view replaces whatever the layout held. It is handed to YCMedia and linked to
        // the stream before the subscription request, and the stream is recorded only once a view
        // exists.
        YCSpVideoView view = yl.clearAndCreateNewView();
        if (null != view) {
            view.setScaleMode(YCConstant.ScaleMode.ClipToBounds);
            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCAddSpVideoView(view));
            view.linkToStream(userGroup, streamid);
            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStartSubscribeVideo(userGroup, streamid));

            JLog.debug(this, "ChannelVideoController onVideoStreamArrive Arrive subscribe streamId:%d", streamid);
            mCurStreamList.add(streamInfo);
            view.setVisibility(View.VISIBLE);
            YCLog.info(TAG, "videoViewControler streamNotify subscribe streamId:%d", streamid);
        } else {
            YCLog.info(TAG, "videoViewControler streamNotify no view for streamId:%d", streamid);
        }
        // Runs even when no view was created, because getAvailLayout has already bound the id, so
        // the layout is shown as soon as a stream is bound.
        updateLayout(0);
        DModule.ModuleLive.module().sendEvent("E_OnVideoStreamArrived");
    }

    /**
     * Visibility depends only on whether a stream is bound: with mView1Streamid 42 the layout is
     * VISIBLE, and with 0 it is GONE.
     */
    public void updateLayout(long delayMillis) {
        if (null == mViewLay) {
            return;
        }
        if (0 != mView1Streamid) {
            mViewLay.setVisibility(View.VISIBLE);
        } else {
            mViewLay.setVisibility(View.GONE);
        }
    }




    /**
     * Claims the layout for streamid when no stream is bound. For example, with mView1Streamid at
     * 0, an arrival of 42 binds 42, and a later call with 42 returns the same layout. The result
     * is null while mViewLay is null or another stream is bound.
     */
    private YCVideoViewLayout getAvailLayout(final long streamid) {
        JLog.debug(this, "videoViewControler getAvailLayout streamid:%d,mView1Streamid:%d", streamid, mView1Streamid);
        if (streamid == mView1Streamid) {
            return mViewLay;
        } else if (0 == mView1Streamid) {
            mView1Streamid = streamid;
            return mViewLay;
        } else {
            JLog.debug(this, "videoViewControler getAvailLayout mViewLay:null");
            return null;
        }
    }

    private void onVideoStreamStop(VideoStreamInfo streamInfo) {
        long userGroup = streamInfo.userGroupId;
        long streamId = streamInfo.streamId;

        YCLog.info(TAG, "onVideoStreamStop userGroup:%d,streamId:%d", userGroup, streamId);
        // For a stream other than the bound one this returns null and the method exits, leaving
        // mCurStreamList and the layout as they are; with 42 bound, a stop for 7 changes nothing.
        YCVideoViewLayout yl = getAvailLayout(streamId);
        if (null == yl) {
            return;
        }
        // The existing view is hidden, unlinked, removed from YCMedia and released, and only after
        // that is the layout freed by resetting mView1Streamid to 0.
        YCSpVideoView view = yl.getExistingView();
        if (null != view) {
            view.setVisibility(View.GONE);
            view.unLinkFromStream(userGroup, streamId);
            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCRemoveSpVideoView(view));
            view.release();
            if (streamId == mView1Streamid) {
                mView1Streamid = 0;
            }
        }
        // Dropping the record keeps a later resumeSubscribeVideo from subscribing a stopped stream
        // again.
        removeStreamInfo(streamId);

        updateLayout(0);
        ModuleCenter.gCenter.sendEvent("E_VideoStreamInfoStop");
    }


    private void onVideoliveBroadcastNotify(VideoliveBroadcastInfo broadcastInfo) {
        JLog.debug(this, "VideoliveBroadcastNotify,broadcastInfo.hasVideo:" + broadcastInfo.hasVideo);
    }
    

    private void onVideoRenderInfo(VideoRenderInfo renderInfo) {
        JLog.debug(this, "videoRederInfo,state:%d", renderInfo.state);
    }

    private void onVideoDownlinkPlr(VideoDownlinkPlrInfo plrInfo) {
        JLog.debug(this, "videoDownlinkPlrInfo,%d %f", plrInfo.uid, plrInfo.plr);
    }

    private void onAudioSpeakerInfo(AudioSpeakerInfo speakerInfo) {
        JLog.debug(this, "audioSpeakerInfo,%d %d", speakerInfo.uid, speakerInfo.state);
    }

    private void onAudioVolumeArrived(AudioVolumeInfo audioVolumeInfo) {
        JLog.debug(this, "audioVolume uid:%d,volume:%d", audioVolumeInfo.uid, audioVolumeInfo.volume);
    }

    private void onVideoCodeRateNotify(VideoCodeRateInfo info) {
        YCLog.info(this, "onVideoCodeRateNotify codeRateSize:%d", info.codeRateList.size());
    }

    /**
     * Scans the list linearly by stream id; an empty list gives false.
     */
    private boolean isStreamExist(final Long streamId) {
        for (final VideoStreamInfo streamInfo : mCurStreamList) {
            if (streamInfo.streamId == streamId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Changes the state of the first entry with this id only; an unknown id leaves the list
     * unchanged.
     */
    private void updateStreamState(final long streamId, final int state) {
        for (int i = 0; i < mCurStreamList.size(); i++) {
            if (mCurStreamList.get(i).streamId == streamId) {
                mCurStreamList.get(i).state = state;
                break;
            }
        }
    }

    /**
     * Removes only the first matching entry, which is enough because arrivals never add an id
     * twice.
     */
    private void removeStreamInfo(final Long streamId) {
        for (int i = 0; i < mCurStreamList.size(); i++) {
            if (mCurStreamList.get(i).streamId == streamId) {
                mCurStreamList.remove(i);
                break;
            }
        }
    }
    
    
    /**
     * Unsubscribing comes first because its loop reaches the view through mViewLay, which is
     * nulled further down. The handler is removed next so that no later notification touches the
     * layout. The view is released only if it has not been released already.
     */
    public void destroy() {
        unsubscribeVideoStreams();
        YCMedia.getInstance().removeMsgHandler(mUIHandler);

        if (mViewLay != null) {
            if (! mViewLay.getExistingView().isReleased())
              mViewLay.getExistingView().release();
            mViewLay.removeAllViews();
            mViewLay = null;
        }
    }


    public void doVoiceAction() {

    }


    /**
     * On top of stopping each subscription, the list and the bound id are cleared here without
     * condition, so the controller ends empty even if the stop loop returned early.
     */
    public void unsubscribeVideoStreams() {
        stopSubscribeVideo();
        mCurStreamList.clear();
        mView1Streamid = 0;
    }


    /**
     * Replays every recorded stream with a new view and a new subscription. It relies on a prior
     * pause having set mView1Streamid to 0: with list [42], pause frees the layout, then
     * getAvailLayout(42) here binds 42 again and updateLayout shows it.
     */
    public void resumeSubscribeVideo() {
        synchronized (this) {
            JLog.debug(this, " ChannelVideoController resumeSubscribeVideo");
            long userGroupId;
            long streamId;

            for (VideoStreamInfo streamInfo : mCurStreamList) {
                userGroupId = streamInfo.userGroupId;
                streamId = streamInfo.streamId;

                YCLog.info(this, "[call] ChannelVideoController resumeSubscribeVideo for userGroup:%d, streamId:%d", userGroupId, streamId);
                JLog.debug(this, "[call] ChannelVideoController resumeSubscribeVideo for userGroup:%d, streamId:%d", userGroupId, streamId);

                YCVideoViewLayout yl = getAvailLayout(streamId);
                if (null == yl) {
                    // A stream that cannot get the layout ends the whole method, skipping the
                    // later entries and the final updateLayout.
                    return;
                }

                YCSpVideoView view = yl.clearAndCreateNewView();
                if (null != view) {
                    view.setScaleMode(YCConstant.ScaleMode.ClipToBounds);
                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCAddSpVideoView(view));
                    view.linkToStream(userGroupId, streamId);
                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStartSubscribeVideo(userGroupId, streamId));
                    view.setVisibility(View.VISIBLE);
                    JLog.debug(this, "ChannelVideoController resumeSubscribeVideo resume subscribe streamId:%d", streamId);
                    YCLog.info(this, "[call] ChannelVideoController resumeSubscribeVideo resume subscribe streamId:%d", streamId);
                } else {
                    YCLog.info(this, "[call] ChannelVideoController resumeSubscribeVideo no view for streamId:%d", streamId);
                    JLog.debug(this, "[call] ChannelVideoController resumeSubscribeVideo no view for streamId:%d", streamId);
                }
            }

            updateLayout(0);
        }
    }

    /**
     * Unlike stopSubscribeVideo, this does not release the views and leaves mCurStreamList intact,
     * so resumeSubscribeVideo can rebuild the same subscriptions.
     */
    public void onPauseSubscribeVideo() {
        synchronized (this) {

            long userGroupId;
            long streamId;

            for (VideoStreamInfo streamInfo : mCurStreamList) {
                // Each stream is wrapped on its own, so an exception for one entry is printed and
                // the loop moves on to the next.
                try {
                    userGroupId = streamInfo.userGroupId;
                    streamId = streamInfo.streamId;

                    YCLog.info(this, "[call] ChannelVideoController pauseSubscribeVideo for userGroupId:%d, streamId:%d", userGroupId, streamId);

                    YCVideoViewLayout yl = getAvailLayout(streamId);

                    if (null == yl) {
                        return;
                    }
                    YCSpVideoView view = yl.getExistingView();
                    if (null != view) {
                        view.setVisibility(View.GONE);
                    }

                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSubscribeVideo(userGroupId, streamId));
                    view.unLinkFromStream(userGroupId, streamId);
                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCRemoveSpVideoView(view));
                    // Freeing the layout here is what lets resumeSubscribeVideo bind it again.
                    if (streamId == mView1Streamid) {
                          mView1Streamid = 0;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            updateLayout(0);
        }
    }
    
    
    /**
     * Takes the same steps as the pause path and also releases each view; the list itself is left
     * for unsubscribeVideoStreams to clear.
     */
    public void stopSubscribeVideo() {
        synchronized (this) {

            long userGroupId;
            long streamId;

            for (VideoStreamInfo streamInfo : mCurStreamList) {
                try {
                    userGroupId = streamInfo.userGroupId;
                    streamId = streamInfo.streamId;

                    YCLog.info(this, "[call] ChannelVideoController pauseSubscribeVideo for userGroupId:%d, streamId:%d", userGroupId, streamId);

                    YCVideoViewLayout yl = getAvailLayout(streamId);

                    if (null == yl) {
                        return;
                    }
                    YCSpVideoView view = yl.getExistingView();
                    if (null != view) {
                        view.setVisibility(View.GONE);
                    }

                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSubscribeVideo(userGroupId, streamId));
                    view.unLinkFromStream(userGroupId, streamId);
                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCRemoveSpVideoView(view));
                    view.release();
                    if (streamId == mView1Streamid) {
                          mView1Streamid = 0;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            updateLayout(0);
        }
    }
}
