/*
 * Data object that PushModule creates and links through DData. It holds a single public counter.
 */
package com.duowan.zoe.module.push;

import com.duowan.fw.ModuleData;

public class PushModuleData extends ModuleData {
    // 新的陌生人消息通知数
    public int strangerMsgNotifyNums = 0;

}
