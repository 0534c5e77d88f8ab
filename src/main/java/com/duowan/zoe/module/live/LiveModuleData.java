/*
 * Holds the live module's observable state: currentLiveRoom, published under Kvo_currentLiveRoom
 * and starting as LiveRoomInfo.info(0).
 */
package com.duowan.zoe.module.live;

import com.duowan.fw.ModuleData;
import com.duowan.fw.kvo.KvoAnnotation;

public class LiveModuleData extends ModuleData {

	public static final String Kvo_currentLiveRoom = "currentLiveRoom";
	@KvoAnnotation(name = Kvo_currentLiveRoom)
	public LiveRoomInfo currentLiveRoom;
	
	public LiveModuleData() {
		currentLiveRoom = LiveRoomInfo.info(0);
	}
}
