package com.duowan.fw;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbered threads: 0 runs inline in the caller, 1 is the main looper, any other id is a
 * background HandlerThread made on first use (2 worker, 3 I/O, 4 timer, 7 camera).
 */
public class ThreadBus {
    private static final ThreadBus sBus = new ThreadBus();

    private final Map<Integer, Handler> mHandlers = new HashMap<Integer, Handler>();

    public static ThreadBus bus() {
        return sBus;
    }

    public synchronized Handler getHandler(int thread) {
        Handler handler = mHandlers.get(thread);
        if (handler == null) {
            Looper looper;
            if (thread == 1) {
                looper = Looper.getMainLooper();
            } else {
                HandlerThread t = new HandlerThread("ThreadBus-" + thread);
                t.start();
                looper = t.getLooper();
            }
            handler = new Handler(looper);
            mHandlers.put(thread, handler);
        }
        return handler;
    }

    public void post(int thread, Runnable r) {
        if (thread == 0) {
            r.run();
        } else {
            getHandler(thread).post(r);
        }
    }

    public void postDelayed(int thread, Runnable r, long delayMillis) {
        getHandler(thread).postDelayed(r, delayMillis);
    }

    public void removeCallbacks(int thread, Runnable r, Object token) {
        getHandler(thread).removeCallbacks(r, token);
    }

    /** Runs r now when the caller is already on that thread (or thread is 0), else posts it. */
    public void callThreadSafe(int thread, Runnable r) {
        if (thread == 0 || Looper.myLooper() == getHandler(thread).getLooper()) {
            r.run();
        } else {
            getHandler(thread).post(r);
        }
    }
}
