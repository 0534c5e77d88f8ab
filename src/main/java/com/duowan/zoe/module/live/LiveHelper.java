/*
 * Builds integer-keyed media configuration maps for several video quality presets and passes
 * live-room actions on to the live module. The high, medium, low and link presets each start from
 * a fresh base map from commonConfigs and then overwrite their own keys, while loadMediaConfig
 * builds a separate map from scratch. The other methods look up DModule.ModuleLive as
 * LiveInterface and delegate, apart from getTimeShort, which formats seconds as mm:ss.
 */
package com.duowan.zoe.module.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.net.NetRequest;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import protocol.ReportReason;

public class LiveHelper {

	// 媒体配置：键为 ZalsaZa 媒体配置项，值为对应参数
	private static Map<Integer, Integer> commonConfigs() {
		// A new map is built on every call, so a preset that adds to it never changes another
		// preset's map or a later call's result.
		Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
		configs.put(0, 0);
		configs.put(201, 2);
		configs.put(202, 2000);
		configs.put(101, 4);
		configs.put(106, 2000);
		configs.put(121, 0);
		configs.put(111, 1);
		configs.put(15, 1);
		configs.put(108, 1);

		return configs;
	}

	/**
	 * Highest preset, 720x1280 at 20 fps per the key comments. Base keys not overwritten below
	 * keep their commonConfigs values, for example 201 stays 2 and 202 stays 2000.
	 */
	public static Map<Integer, Integer> highVideoQuality() {

		Map<Integer, Integer> configs = commonConfigs();

		configs.put(102, 720); // 图像宽度
		configs.put(103, 1280); // 图像高度
		configs.put(104, 20); // 帧率
		configs.put(105, 1300);
		configs.put(11, 1100);
		configs.put(12, 1600);
		configs.put(14, 1300);
		configs.put(13, 1800);
		return configs;
	}

	/**
	 * Same pattern at 360x480 and 15 fps. Keys 105 and 11 to 14 get smaller values than in the
	 * high preset.
	 */
	public static Map<Integer, Integer> mediumVideoQuality() {

		Map<Integer, Integer> configs = commonConfigs();

		configs.put(102, 360); // 图像宽度
		configs.put(103, 480); // 图像高度
		configs.put(104, 15); // 帧率
		configs.put(105, 400);
		configs.put(11, 300);
		configs.put(12, 500);
		configs.put(14, 400);
		configs.put(13, 700);

		return configs;
	}

	/**
	 * 默认加载低流模式的媒体配置
	 */
	public static Map<Integer, Integer> loadMediaConfig() {
		JLog.debug("MedeaConfig", "默认加载低流模式");
		// Does not start from commonConfigs. Key 0 is 4 here instead of 0, keys 106 and 202 are
		// 100 instead of 2000, keys 121 and 108 are absent, and keys 109, 110, 122 and 123 appear
		// only in this map.
		Map<Integer, Integer> configs = new HashMap<Integer, Integer>();
		configs.put(0, 4);
		configs.put(102, 480); // 图像宽度
		configs.put(103, 720); // 图像高度
		configs.put(104, 20); // 帧率
		configs.put(105, 600);
		configs.put(11, 500);
		configs.put(12, 700);
		configs.put(14, 600);
		configs.put(13, 900);
		configs.put(15, 1);
		configs.put(123, 0);
		configs.put(122, 0);
		configs.put(110, 1280);
		configs.put(109, 720);
		configs.put(101, 4);
		configs.put(106, 100);
		configs.put(111, 1);
		configs.put(201, 2);
		configs.put(202, 100);

		return configs;
	}

	/**
	 * Smallest preset, 192x320 at 15 fps, built on the same base as the other presets.
	 */
	public static Map<Integer, Integer> linkUserVideoQuality() {

		Map<Integer, Integer> configs = commonConfigs();

		configs.put(102, 192); // 图像宽度
		configs.put(103, 320); // 图像高度
		configs.put(104, 15); // 帧率
		configs.put(105, 200);
		configs.put(11, 80);
		configs.put(12, 150);
		configs.put(14, 100);
		configs.put(13, 150);

		return configs;
	}

	/**
	 * Width 368 and height 640 at 15 fps. Key 13 matches the medium preset's 700, while keys 105,
	 * 11, 12 and 14 differ.
	 */
	public static Map<Integer, Integer> lowVideoQuality() {

		Map<Integer, Integer> configs = commonConfigs();

		configs.put(102, 368); // 图像宽度
		configs.put(103, 640); // 图像高度
		configs.put(104, 15); // 帧率
		configs.put(105, 500);
		configs.put(11, 350);
		configs.put(12, 700);
		configs.put(14, 500);
		configs.put(13, 700);

		return configs;
	}

	/**
	 * Reads the field through DData.liveData, which LiveModule links to its LiveModuleData. That
	 * data starts the field as LiveRoomInfo.info(0).
	 */
	public static LiveRoomInfo currentLiveRoom() {
		return DData.liveData.cast(LiveModuleData.class).currentLiveRoom;
	}

	/**
	 * This method and the forwarders below each look up the live module and pass their arguments
	 * through unchanged. quitLive, destroyLive and joinLive map to quitLiveRoom, destroyLiveRoom
	 * and joinLiveRoom.
	 */
	public static void switchCamera() {
		DModule.ModuleLive.cast(LiveInterface.class).switchCamera();
	}
	
	public static void startCamera() {
		DModule.ModuleLive.cast(LiveInterface.class).startCamera();
	}
	
	public static boolean isCameraOpened() {
		return DModule.ModuleLive.cast(LiveInterface.class).isCameraOpened();
	}

	public static boolean checkAudioRecPermission() {
		return DModule.ModuleLive.cast(LiveInterface.class).checkAudioRecPermission();
	}

	public static void createLive(NetRequest.ProtoHandler handler) {
		DModule.ModuleLive.cast(LiveInterface.class).createLive(handler);
	}
	
	public static void quitLive(long gid) {
		DModule.ModuleLive.cast(LiveInterface.class).quitLiveRoom(gid);
	}

	public static void destroyLive(long gid){
		DModule.ModuleLive.cast(LiveInterface.class).destroyLiveRoom(gid);
	}
	
	public static void joinLive(Context context) {
		DModule.ModuleLive.cast(LiveInterface.class).joinLiveRoom(context);
	}

	public static void addTime(NetRequest.ProtoHandler handler) {
		DModule.ModuleLive.cast(LiveInterface.class).addTime(handler);
	}

	public static void reportLiveWithSnapshot(ReportReason reason, long uid, Bitmap bitmap, NetRequest.ProtoHandler handler) {
		DModule.ModuleLive.cast(LiveInterface.class).reportLiveWithSnapshot(reason, uid, bitmap, handler);
	}

	public static void goLiveRoom(Activity from, boolean isFinish) {
		DModule.ModuleLive.cast(LiveInterface.class).goLiveRoom(from, isFinish);
	}

	public static void makeFriend(NetRequest.ProtoHandler handler) {
		DModule.ModuleLive.cast(LiveInterface.class).makeFriend(handler);
	}

	public static String getPlayerNickName(LiveRoomInfo liveRoomInfo) {
		return DModule.ModuleLive.cast(LiveInterface.class).getPlayerNickName(liveRoomInfo);
	}


	public static String getTimeShort(int time) {
        // time is in seconds and is treated as milliseconds since the epoch. For example, 125
        // gives 125000 ms, which formats as 02:05.
        long ms = time * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // UTC keeps the device time zone's offset out of the minutes shown.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        return formatter.format(ms);

    }

}
