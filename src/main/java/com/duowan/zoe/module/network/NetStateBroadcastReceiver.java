/*
 * Turns system connectivity broadcasts into app events. Once startup has run, every broadcast
 * posts a connect or disconnect event, but the login module hears only about real changes in
 * availability.
 */
package com.duowan.zoe.module.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.ZoeStartup;
import com.duowan.zoe.module.login.LoginInterface;

public class NetStateBroadcastReceiver extends BroadcastReceiver {

	// 上次记录的联网状态，仅在变化时通知登录模块.
	private static boolean sNetworkAvailable;

	/**
	 * Seeds the stored state. Without this call the field starts as false, so on a connected
	 * device the first broadcast reports a change to the login module.
	 */
	public static void initNetworkState() {
		sNetworkAvailable = JNetworkUtil.isNetworkAvailable();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Before startup has finished, the receiver unregisters itself instead of handling the
		// broadcast.
		if (!ZoeStartup.sHasStartup) {
			context.unregisterReceiver(this);
		} else {
			boolean curNetwork = JNetworkUtil.isNetworkAvailable();
			if (!curNetwork) {
				NetWorkEvent.notifyEvent(this, "network_event_no_network_disconnect");
			} else {
				NetWorkEvent.notifyEvent(this, "network_event_no_network_connect");
			}

			if (sNetworkAvailable != curNetwork) {
				sNetworkAvailable = curNetwork;
				DModule.ModuleLogin.cast(LoginInterface.class).changeNetValiable(curNetwork);
			}
		}
	}

}
