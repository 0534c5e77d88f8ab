/*
 * Declares the contract of the live module: room join, quit and destroy, camera and flash control,
 * audio and video publish and subscribe, reporting with a snapshot, and match actions.
 * Network-backed calls take a NetRequest.ProtoHandler for their result. LiveModule implements this
 * interface, and LiveHelper reaches it through DModule.ModuleLive.
 */
package com.duowan.zoe.module.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.zoe.module.net.NetRequest;
import com.zalsaza.live.video.YCVideoViewLayout;

import protocol.ReportReason;

public interface LiveInterface {
	
	void createLive(final NetRequest.ProtoHandler handler);
	
	void quitLiveRoom(long gid);

	void destroyLiveRoom(long gid);
	
	void joinLiveRoom(Context context);

    boolean isFlashLightOn();

	int getCameraType();
	
	void startAudioPublish();

	void stopAudioPublish();

	void switchCamera();
	
	void startCamera();
	
	boolean isCameraOpened();

	boolean checkAudioRecPermission();
	
	void pauseSubscribeVideo();
	
	void resumeSubscribeVideo();

	boolean switchFlashLight();

	void reportLiveWithSnapshot(ReportReason reason, long uid, Bitmap bitmap, NetRequest.ProtoHandler handler);
	
	void getLiveMemberFirstPage(long gid, NetRequest.ProtoHandler handler);
	
	void setLiveRoomSpeakState(long gid, boolean permit, NetRequest.ProtoHandler handler);
	
	void forbidSpeak(long gid, long uid, NetRequest.ProtoHandler handler);

	YCVideoViewLayout getYCVideoView();

	void switchCameraPublish();

	void addTime(NetRequest.ProtoHandler handler);

	/**
	 * In LiveModule the flag is handed to LiveActivity.goActLive together with the starting
	 * activity.
	 */
	void goLiveRoom(Activity from, boolean isFinish);

	void makeFriend(NetRequest.ProtoHandler handler);

	String getPlayerNickName(LiveRoomInfo liveRoomInfo);
}
