/*
 * Guards a click: with no network it shows the exception toast and returns true, so the caller
 * drops the click.
 */
package com.duowan.zoe.module.network;

import com.duowan.fw.util.JNetworkUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GToast;

public class NetWorkHelper {

	// 未联网-true 消息吃掉
	public static boolean inAvailableClick() {
		if (!JNetworkUtil.isNetworkAvailable()) {
			GToast.show(R.string.net_exception);
			return true;
		}
		return false;
	}

}
