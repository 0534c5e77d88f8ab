/*
 * Shows a toast for each of four network events. The handlers are bound by annotation and all run
 * with thread = 1. Callers pair addNetWorkEvent with removeNetWorkEvent to start and stop
 * receiving.
 */
package com.duowan.zoe.module.network;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GToast;

public class NetWorkHandler {

	public void addNetWorkEvent() {
		// Binds every method here that carries an event annotation.
		NetWorkEvent.autoBindingEvent(this);
	}

	public void removeNetWorkEvent() {
		NetWorkEvent.autoRemoveEvent(this);
	}

	@FwEventAnnotation(event = "network_event_network_inavailable", thread = 1)
	public void onNetWorkInavailable(FwEvent.EventArg event) {
		GToast.show(R.string.network_inavailable);
	}

	@FwEventAnnotation(event = "network_event_net_exception", thread = 1)
	public void onNetWorkException(FwEvent.EventArg event) {
		GToast.show(R.string.net_exception);
	}

	@FwEventAnnotation(event = "network_event_no_network_disconnect", thread = 1)
	public void onNetWorkDisConnect(FwEvent.EventArg event) {
		GToast.show(R.string.no_network_available);
	}

	/**
	 * The broadcast receiver posts this event on every broadcast while connected, so the toast can
	 * repeat. If neither Wi-Fi nor 2G/3G is active, no toast is shown.
	 */
	@FwEventAnnotation(event = "network_event_no_network_connect", thread = 1)
	public void onNetWorkConnect(FwEvent.EventArg event) {
		if (JNetworkUtil.isWifiActive()) {
			GToast.show(R.string.network_Wifi);
		} else if (JNetworkUtil.is2GOr3GActive()) {
			GToast.show(R.string.network_connect_mobile);
		}
	}

}
