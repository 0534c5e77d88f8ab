/*
 * Runs the live room on top of a LiveController, which handles the camera, the channel video and
 * the ZalsaZa join and quit. Room state lives in a LiveModuleData linked to DData.liveData.
 * goLiveRoom copies the current match from CQY data into a new LiveRoomInfo, marks it joining and
 * asks the controller to join. The E_LiveRoomLoginZalsaZaSuc event then marks the room running and
 * starts a heartbeat that reposts itself every 30 seconds on ThreadBus thread 4.
 * E_VideoStreamInfoStart starts a one-second countdown of showTime on thread 1, which
 * E_AddTimeSuccess can extend up to showTotalTime. Quit and destroy cancel the heartbeat and move
 * the room into quitting states.
 */
package com.duowan.zoe.module.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JFileUtils;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.http.HttpHelper;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.ui.live.LiveActivity;
import com.zalsaza.live.video.YCVideoViewLayout;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import protocol.ReportReason;

public class LiveModule extends Module implements LiveInterface {
	/**
	 * Longest note-and-nickname label that getPlayerNickName leaves on one line. Longer labels get
	 * a line break inserted after their first 12 characters.
	 */
	public static final int MAXNICKLENGTH = 13;
	private LiveController mLiveController;

	/**
	 * The task calls startGroupLiveHeartBeat, which posts this same instance again, so it forms a
	 * self-repeating chain. stopGroupLiveHeartBeat cancels it by passing this same object.
	 */
	private Runnable mLiveHeartBeatTask = new Runnable() {
		@Override
		public void run() {
			startGroupLiveHeartBeat();
		}
	};

	/**
	 * Forms the countdown chain the same way, by reposting itself through startLiveShowTime on
	 * thread 1.
	 */
	private Runnable mLiveShowTimeTask = new Runnable() {
		@Override
		public void run() {
			startLiveShowTime();
		}
	};
	
	private LiveModuleData mData;

	public LiveModule() {
		// mData is created before DData.liveData.link, so the linked data and
		// LiveHelper.currentLiveRoom refer to this instance's room.
		mData = new LiveModuleData();
		DData.liveData.link(this, mData);
		DEvent.autoBindingEvent(this);
		Proto.autoBindingProto(this);
		initController();
	}
	
	private void initController() {
		mLiveController = new LiveController();
	}

	@Override
	public void createLive(final NetRequest.ProtoHandler handler) {
		
	}
	
	@Override
	public void joinLiveRoom(Context context) {
		if (mLiveController.getCameraController() != null) {
			// Attaches the channel video view to the given context before the camera is started
			// below.
			mLiveController.getChannelVideoController().setChannelView(context);
		}
		LiveRoomInfo currentLiveRoom = mData.currentLiveRoom;
		startCamera();
	}

	@Override
	public YCVideoViewLayout getYCVideoView() {
		return mLiveController.getChannelVideoController().getYCVideoView();
	}

	@FwEventAnnotation(event = "E_LiveRoomLoginZalsaZaSuc")
	public void onJoinZalsaZaSuccess(FwEvent.EventArg eventArg) {
		// Only a room still in joining_zalsaza is handled. If it is no longer the current room, this late
		// join result resets it instead of joining.
		LiveRoomInfo liveRoomInfo = eventArg.arg0(LiveRoomInfo.class);
		if(liveRoomInfo.state == LiveRoomInfo.LiveRoomState.joining_zalsaza) {
			if (liveRoomInfo == mData.currentLiveRoom) {

				onJoinLiveRoom(liveRoomInfo);
			} else {
				liveRoomInfo.reset();
			}
		}
	}
	
	private void onJoinLiveRoom(LiveRoomInfo liveRoomInfo) {
		// running must be set before startGroupLiveHeartBeat, which otherwise stops the chain on
		// its first check.
		liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.running);
		// Only mode act, which dataConversion sets, runs the heartbeat.
		switch(liveRoomInfo.mode) {
		case LiveRoomInfo.LiveRoomMode.act :
			startGroupLiveHeartBeat();
			break;
		default :
			break;
		}
	}
	
	// 房间处于已加入状态时每 30 秒重发一次心跳
	public void startGroupLiveHeartBeat() {
		LiveRoomInfo liveRoomInfo = mData.currentLiveRoom;
		// Each run only reposts this task on thread 4. The chain ends the first time the state is
		// not running.
		if(liveRoomInfo.state != LiveRoomInfo.LiveRoomState.running) {
			stopGroupLiveHeartBeat();
		}else {
			// Each run waits 30000 ms and then checks the state again, so changing the state is
			// enough to end the chain at its next run.
			ThreadBus.bus().postDelayed(4, mLiveHeartBeatTask, 30000);
		}
	}
	
	private void stopGroupLiveHeartBeat() {
		// Cancels the heartbeat pending on thread 4, the same thread it is posted to.
		ThreadBus.bus().removeCallbacks(4, mLiveHeartBeatTask, null);
	}

	@Override
	public void quitLiveRoom(long gid) {
		// Cancelling first keeps a queued heartbeat from running while the controller leaves.
		stopGroupLiveHeartBeat();
		LiveRoomInfo info = mData.currentLiveRoom;
		doQuitZalsaZa(info);
	}

	private void doQuitZalsaZa(LiveRoomInfo liveRoomInfo) {
		// quiting_zalsaza is set first, so a pending heartbeat run stops instead of reposting.
		liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.quiting_zalsaza);
		// The controller performs the actual leave, and this module only records the state.
		mLiveController.quitZalsaZaLive(liveRoomInfo);
	}
	
	private void onQuitLiveGroup(LiveRoomInfo liveRoomInfo, Proto proto) {
		// Acts only in quiting_group. Success ends in quited and failure in group_quit_failed, and
		// the room is reset either way.
		if(liveRoomInfo.state == LiveRoomInfo.LiveRoomState.quiting_group) {
			if (proto.body.result.success) {
				JLog.info(this, "quit group success gid : " + liveRoomInfo.gid);
				liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.quited);
			} else {
				JLog.error(this, "quit group failed gid : " + liveRoomInfo.gid +"  result: "+ proto.getBody().result );
				liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.group_quit_failed);
			}
			liveRoomInfo.reset();
			// This only logs. The reset above has already been applied to the room that was passed
			// in, whichever room is current now.
			if(liveRoomInfo != mData.currentLiveRoom) {
				JLog.error(this, "onQuitLiveGroup currentLiveRoom changed liveRoomInfo.gid :"+liveRoomInfo.gid+"  mData.currentLiveRoom.gid : "+mData.currentLiveRoom.gid);
			}
		}else {
			JLog.error(this, "onQuitLiveGroup state changed gid :"+liveRoomInfo.gid+"  liveRoomInfo.state : "+liveRoomInfo.state);
		}
	}
	
	@Override
	public void destroyLiveRoom(long gid) {
		LiveRoomInfo info = mData.currentLiveRoom;
		int state = info.state;
		// Listeners get the gid before the heartbeat is cancelled, the room is quit and marked,
		// and finally reset.
		sendEvent("E_OnDestroyLiveRoom", gid);
		stopGroupLiveHeartBeat();
		doQuitZalsaZa(info);
		doDestroyLiveGroup(info);
		// Runs after the quit and destroy steps, so it works on the room those steps marked.
		info.reset();
		
	}
	
	private void doDestroyLiveGroup(LiveRoomInfo liveRoomInfo) {
		liveRoomInfo.setState(9);
	}
	
	private void onDestroyLiveGroup(LiveRoomInfo liveRoomInfo, Proto proto) {
		// Acts only in destroying_group. Success ends in destroyed and failure in
		// group_destroy_failed, and the room is reset either way.
		if(liveRoomInfo.state == LiveRoomInfo.LiveRoomState.destroying_group) {
			if (proto.body.result.success) {
				liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.destroyed);
			} else {
				JLog.error(this, "destroy group failed gid : " + liveRoomInfo.gid +"  result: "+ proto.getBody().result );
				liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.group_destroy_failed);
			}
			liveRoomInfo.reset();
			// This logs a mismatch, as in onQuitLiveGroup, after the passed room is already reset.
			if(liveRoomInfo != mData.currentLiveRoom) {
				JLog.error(this, "onDestroyLiveGroup currentLiveRoom changed liveRoomInfo.gid :"+liveRoomInfo.gid+"  mData.currentLiveRoom.gid : "+mData.currentLiveRoom.gid);
			}
		}else {
			JLog.error(this, "onDestroyLiveGroup currentLiveRoom : "+mData.currentLiveRoom.gid+" quited liveroom : "+liveRoomInfo.gid);
		}
	}
	
	@Override
	public void getLiveMemberFirstPage(long gid, NetRequest.ProtoHandler handler) {
	}

	@Override
	public void forbidSpeak(long gid, long uid, NetRequest.ProtoHandler handler) {
		
	}
	
	private void modifyLiveVideoState(long gid, boolean hasVideo) {
	}

	@Override
	public void switchCamera() {
		// Camera actions here and below go to the controller's camera controller. The permission
		// check goes to the controller itself.
		mLiveController.getCameraController().switchCamera();
	}
	
	@Override
	public void startCamera() {
		mLiveController.getCameraController().startCamera();
	}
	
	@Override
	public boolean isCameraOpened() {
		return mLiveController.getCameraController().isCameraOpened();
	}

	@Override
	public boolean checkAudioRecPermission() {
		return mLiveController.checkAudioRecPermission();
	}

	@Override
	public void pauseSubscribeVideo() {
		mLiveController.getChannelVideoController().onPauseSubscribeVideo();
	}

	@Override
	public void resumeSubscribeVideo() {
		mLiveController.getChannelVideoController().resumeSubscribeVideo();
	}

	@Override
	public boolean switchFlashLight() {
		return mLiveController.getCameraController().switchFlashLight();
	}

	@Override
	public void reportLiveWithSnapshot(final ReportReason reason, final long uid, Bitmap bitmap, final NetRequest.ProtoHandler handler) {
		// A missing or recycled bitmap cannot be saved, so the report is dropped and handler is
		// never called.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// Saving runs on an io thread, and the upload is started from a new thread. The bitmap is
		// recycled once saved, so callers must not use it after this call.
		Observable.just(bitmap).map(new Function<Bitmap, File>() {
			@Override
			public File apply(@NonNull Bitmap bitmap) throws Exception {
				String path = Module.gMainContext.getCacheDir().getAbsolutePath();
				String filePath = JFileUtils.saveBitmap(bitmap, path);
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
				return filePath != null ? new File(filePath) : null;
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Consumer<File>() {
			@Override
			public void accept(@NonNull final File file) throws Exception {
				if (file != null && file.exists()) {
					// The key joins a fixed prefix, the current time in milliseconds, the user's
					// uid and a generated file name with underscores, so reports made in different
					// milliseconds get different keys.
					String objectKey = JStringUtils.combineStr("YOUR_APP_ID", "_", System.currentTimeMillis(), "_", LoginHelper.getUid(), "_", HttpHelper.generateFileName(file));
					HttpHelper.uploadImage(file, objectKey, new HttpHelper.UploadListener() {
						@Override
						public void onProgress(String key, long total, long current, double progress) {
						}

						@Override
						public void onUploadSucceed(String key) {
							// Only a successful upload files the report, with the image url and
							// the current room's gid. handler is passed on to userReport.
							String url = HttpHelper.getImageUrl(key);
							DModule.ModuleCQY.cast(CQYInterface.class).userReport(reason, url, mData.currentLiveRoom.gid, uid, handler);
							// 删除临时文件
							file.delete();
						}

						@Override
						public void onUploadFailed(String key, String message) {
							// Each upload outcome deletes the temporary file. The failure, cancel
							// and error paths never call handler.
							file.delete();
						}

						@Override
						public void onUserCanceled(String key) {
							file.delete();
						}

						@Override
						public void onError(String key, HttpHelper.BS2UploadException error) {
							file.delete();
						}
					});
				}

			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {
				// A failed save is only logged, and handler is not called.
				JLog.error(LiveModule.this, "reportLiveWithSnapshot save snapshot failed : " + throwable);
			}
		});
	}


	@Override
	public int getCameraType() {
		return mLiveController.getCameraController().getCameraType();
	}

    @Override
    public boolean isFlashLightOn() {
        return mLiveController.getCameraController().isFlashLightOn();
    }

	@Override
	public void switchCameraPublish() {
		// The camera is started before video publishing begins for the current room.
		mLiveController.getCameraController().startCamera();
		mLiveController.startVideoPublish(mData.currentLiveRoom);
		modifyLiveVideoState(mData.currentLiveRoom.gid, true);
	}
	
	@Override
	public void startAudioPublish() {
		// Starting audio publish also starts video publish for the same room.
		mLiveController.startAudioPublish(mData.currentLiveRoom);
		mLiveController.startVideoPublish(mData.currentLiveRoom);
	}

	@Override
	public void stopAudioPublish() {
		mLiveController.stopAudioPublish(mData.currentLiveRoom);
	}
	
	@Override
	public void setLiveRoomSpeakState(long gid, boolean permit, final NetRequest.ProtoHandler handler) {
		
	}
	

	@FwEventAnnotation(event = "E_OnVideoStreamArrived", thread = 1)
	public void onVideoStreamArrived(FwEvent.EventArg eventArg) {
	}
	
	@FwEventAnnotation(event = "E_VideoStreamInfoStart", thread = 1)
	public void videoStreamInfoStart(FwEvent.EventArg eventArg) {
		// Runs on thread 1, where the countdown is posted. Because the first tick runs at once, a
		// showTime of 15 drops to 14 immediately.
		DModule.ModuleCQY.cast(CQYInterface.class).saveChatStartTime(System.currentTimeMillis());
		startLiveShowTime();	
	}


	@Override
	public void addTime(NetRequest.ProtoHandler handler) {
		DModule.ModuleCQY.cast(CQYInterface.class).addTime(handler);
	}

	@FwEventAnnotation(event = "E_AddTimeSuccess", thread = 1)
	public void onAddTime(FwEvent.EventArg eventArg) {
		int addTimeInterVal = eventArg.arg0(Integer.class);

		// 未给出有效的加时时长时默认加 60 秒
		addTimeInterVal = addTimeInterVal > 0 ? addTimeInterVal : LiveRoomInfo.LiveRoomState.ADD_TIME_NUM;

		// A negative showTime skips the addition. For example, showTime 50 plus 60 with
		// showTotalTime 90 gives 110, which is capped to 90.
		if(mData.currentLiveRoom.showTime >= 0) {
			int count = mData.currentLiveRoom.showTime;
			count+=addTimeInterVal;
			count = count > mData.currentLiveRoom.showTotalTime ? mData.currentLiveRoom.showTotalTime : count;
			mData.currentLiveRoom.setShowTime(count);
		}
	}

	@Override
	public void goLiveRoom(Activity from, boolean finish) {
		// This must run before joinZalsaZaLive so the controller gets the room built from the
		// current match. Without a valid match, the previous room is reused.
		dataConversion();
		LiveRoomInfo liveRoomInfo = mData.currentLiveRoom;
		// onJoinZalsaZaSuccess acts only on this state. If the state changes before the event
		// arrives, the join result is ignored.
		liveRoomInfo.setState(LiveRoomInfo.LiveRoomState.joining_zalsaza);
		mLiveController.joinZalsaZaLive(liveRoomInfo);
		LiveActivity.goActLive(from, finish);
	}

	@Override
	public void makeFriend(NetRequest.ProtoHandler handler) {
		DModule.ModuleCQY.cast(CQYInterface.class).addQQ(handler);
	}
	private void setCurrentLiveInfo(LiveRoomInfo info) {
		// Writes through the KVO key declared in LiveModuleData instead of assigning the field
		// directly.
		mData.setValue("currentLiveRoom", info);
	}
	private void dataConversion() {
		CQYModuleData cqydata = DData.cqyData.cast(CQYModuleData.class);
		// Requires CQY data, a current match and a positive roomId. Otherwise nothing changes and
		// the previous room stays current.
		if(cqydata != null &&cqydata.currentMatch != null && cqydata.currentMatch.roomId > 0) {
			LiveRoomInfo liveRoomInfo = LiveRoomInfo.info(cqydata.currentMatch.roomId);
			//服务端返回的时间异常
			if(cqydata.currentMatch.time <= 0) {
				// The fallback is also written back into the match. For example, a time of 0
				// becomes 15, and showTime then starts at 15.
				cqydata.currentMatch.time = 15;
			}
			liveRoomInfo.setShowTime(cqydata.currentMatch.time);
			//服务端返回的最长聊天时间异常
			if(cqydata.currentMatch.maxTime <= 0 || cqydata.currentMatch.maxTime < cqydata.currentMatch.time ) {
				cqydata.currentMatch.maxTime = LiveRoomInfo.LiveRoomState.MOST_TIME;
			}
			liveRoomInfo.setShowTotalTime(cqydata.currentMatch.maxTime);
			// Mode act enables the group heartbeat in onJoinLiveRoom.
			liveRoomInfo.setMode(LiveRoomInfo.LiveRoomMode.act);
			liveRoomInfo.token = cqydata.currentMatch.token;
			liveRoomInfo.gid = cqydata.currentMatch.roomId;
			liveRoomInfo.openId = cqydata.currentMatch.userInfo.openid.getValue();
			// label and qqNoteInfo both receive the same note value.
			liveRoomInfo.label = cqydata.currentMatch.userInfo.qqnoteinfo.getValue();
			liveRoomInfo.otherId = cqydata.currentMatch.userInfo.uid;
			liveRoomInfo.nickName = cqydata.currentMatch.userInfo.nickname.getValue();
			liveRoomInfo.qqNoteInfo = cqydata.currentMatch.userInfo.qqnoteinfo.getValue();
			setCurrentLiveInfo(liveRoomInfo);
		}
	}

	// 每秒将剩余时长减一，归零时停止计时
	public void startLiveShowTime() {
		// A showTime below 1 stops the countdown and sends E_VideoStreamInfoStop on the main
		// thread. Otherwise one second is taken and the next tick is posted. Starting from 3,
		// showTime becomes 2, 1 and 0, and the run after that stops.
		if (mData.currentLiveRoom.showTime < 1) {
			stopLiveShowTime();
		} else {
			int num = mData.currentLiveRoom.showTime - 1;
			mData.currentLiveRoom.setShowTime(num);
			ThreadBus.bus().postDelayed(1, mLiveShowTimeTask, 1000);
		}
	}

	public void stopLiveShowTime() {
		sendEventMain("E_VideoStreamInfoStop");
		ThreadBus.bus().removeCallbacks(1, mLiveShowTimeTask, null);
	}

	@Override
	public String getPlayerNickName(LiveRoomInfo liveRoomInfo) {
		StringBuilder nickName = new StringBuilder("");
		if(liveRoomInfo == null) {
			// A null room yields an empty string.
			return nickName.toString();
		}
		if(TextUtils.isEmpty(liveRoomInfo.qqNoteInfo)) {
			// Without a note, only the nickname is returned, or an empty string if it is null, and
			// no line break is ever added.
			nickName.append(liveRoomInfo.nickName == null ? "" : liveRoomInfo.nickName);
		}else {
			nickName.append(liveRoomInfo.qqNoteInfo);
			nickName.append("(");
			nickName.append(liveRoomInfo.nickName == null ? "" : liveRoomInfo.nickName);
			nickName.append(")");
			// For example, a note of 8 characters and a nickname of 3 give 13 characters with the
			// parentheses, which is not over the limit. One more character makes 14, and a line
			// break goes in after the 12th character.
			if(nickName.length() > MAXNICKLENGTH) {
				nickName.insert(12, "\n");
			}
		}
		return nickName.toString();
	}
}
