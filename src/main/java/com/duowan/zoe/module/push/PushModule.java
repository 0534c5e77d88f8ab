/*
 * Receives push packets from the network layer and routes supported push types to the CQY module.
 * Blocking is counted: while the count is above zero, arriving packets queue, and the unblock that
 * brings the count back to zero replays the queue in order. The constructor also links module
 * data, binds proto and event handlers, and adds a local command that posts a session change event
 * after one second.
 */
package com.duowan.zoe.module.push;

import android.content.Context;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.debug.DLocalCommands;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.datacenter.JDb;
import com.duowan.zoe.module.net.DNetAnnoation;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.module.net.Proto;
import com.squareup.wire.Wire;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import protocol.MsgPush;
import protocol.MsgPushType;

/**
 * 推送模块，所有推送在这个地方分发给各个相关的模块.
 */
public class PushModule extends com.duowan.fw.Module implements PushInterface {

    PushModuleData data;

    public PushModule() {
        data = new PushModuleData();
        DData.pushModuleData.link(this, data);
        NetHelper.autoBindingProto(this);

        DEvent.autoBindingEvent(this);

        DLocalCommands.env().addLocalCommand("sessionchange", new DLocalCommands.LocalCommand() {
            @Override
            public Object dealWithCommand(DLocalCommands.DLocalCommandEnv env, String[] args, Context context) {
                // 延迟发送session change事件.
                JDb.post(new Runnable() {
                    @Override
                    public void run() {
                        PushModule.this.sendEvent("E_SessionChange");
                    }
                }, 1000L);
                return null;
            }
        });
    }

    @DNetAnnoation(group = 3, sub = 0, thread = 9)
    public void onPushPack(Proto proto){
        final MsgPush push = proto.getBody().msgPush;
        // The check and the enqueue share the monitor with unblockPush. Without it, a packet could
        // be queued just after the queue was drained and never be replayed.
        synchronized (mBlockQueue) {
            if (mBlockFactor.get() > 0) {
                mBlockQueue.add(proto);
                JLog.info(this, "accept push: " + proto.getHead().toString() + " but we are in block mode");
                return;
            }
        }
        acceptMsgPush(push, proto);
    }

    /**
     * Counts outstanding blockPush calls. Nested blocks need as many unblocks before pushes flow
     * again.
     */
    private AtomicInteger mBlockFactor = new AtomicInteger(0);
    private ConcurrentLinkedQueue<Proto> mBlockQueue = new ConcurrentLinkedQueue<Proto>();

    @Override
    public void blockPush() {
        // Incremented without the queue's monitor, so a packet already past the check in
        // onPushPack is still delivered.
        mBlockFactor.incrementAndGet();
    }

    @Override
    public void unblockPush() {
        Object[] pushes = null;
        synchronized (mBlockQueue) {
            // Only the unblock that reaches zero drains the queue. For example, two blocks and
            // then one unblock leave the count at 1, so pushes keep queuing.
            if (mBlockFactor.decrementAndGet() == 0 &&
                    !mBlockQueue.isEmpty()) {
                pushes = mBlockQueue.toArray();
                mBlockQueue.clear();
            }
        }
        // Replay runs outside the monitor, so a packet that arrives meanwhile may be handled
        // before the replayed ones finish.
        if (pushes != null && pushes.length > 0) {
            for (Object oproto : pushes) {
                if (oproto != null && oproto.getClass() == Proto.class) {
                    Proto proto = (Proto) oproto;
                    MsgPush push = proto.getBody().msgPush;
                    acceptMsgPush(push, proto);
                }else {
                    JLog.error(this, "wrong object in block queue:%s",
                            oproto != null ? oproto.getClass().toString() : "null");
                }
            }
        }
    }

    private void acceptMsgPush(MsgPush push, Proto proto) {
        // A missing push type falls back to MsgPush.DEFAULT_PUSHTYPE. Types not listed below are
        // only logged.
        MsgPushType emt = Wire.get(push.pushtype, MsgPush.DEFAULT_PUSHTYPE);
        JLog.info(this, "accept push: " + push.toString());
        switch (emt) {
            case PPushMatchOk:
            case PPushMatchAccept:
            case PPushMatchRefuse:
            case PPushAddQQ:
            case PPushAddTime:
            case PPushSeedMsg:
            case PPushEndVideo:
            case PPushUserReport:
                DModule.ModuleCQY.cast(CQYInterface.class).onCQYPush(emt, proto);
                break;
            default:
                break;
        }
    }
}
