package com.duowan.zoe.module.cqy;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;

import java.util.concurrent.Callable;

/**
 * Runs task once, delayMillis after it is made, on the worker thread (2).
 */
public class CQYTimer<V> {
    public CQYTimer(long delayMillis, final Callable<V> task) {
        ThreadBus.bus().postDelayed(2, new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } catch (Exception e) {
                    JLog.error("CQYTimer", "task failed: %s", e);
                }
            }
        }, delayMillis);
    }
}
