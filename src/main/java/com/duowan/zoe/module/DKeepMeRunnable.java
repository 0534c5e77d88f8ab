package com.duowan.zoe.module;

import com.duowan.fw.ThreadBus;

/**
 * Runs registered tasks on a ThreadBus thread when asked with needrun, loop times a round, one
 * interval apart. KeepMode_CacheIt makes the first run wait one interval, so every needrun inside
 * it is served by that one run; KeepMode_RightNow runs at once. A needrun while a round is going
 * is folded into it.
 */
public class DKeepMeRunnable {

    public enum KeepMode {
        KeepMode_CacheIt, KeepMode_RightNow
    }

    public static class KeepState implements Runnable {
        /** Runs in one round. */
        public long loop = 1;

        private final Runnable mTask;
        private final long mInterval;
        private final int mThread;
        private final KeepMode mMode;
        private long mLeft;
        private boolean mRegistered = true;

        KeepState(Runnable task, long interval, int thread, KeepMode mode) {
            mTask = task;
            mInterval = interval;
            mThread = thread;
            mMode = mode;
        }

        @Override
        public void run() {
            synchronized (this) {
                if (mLeft <= 0) {
                    return;
                }
                if (--mLeft > 0) {
                    ThreadBus.bus().postDelayed(mThread, this, mInterval);
                }
            }
            mTask.run();
        }
    }

    private static final DKeepMeRunnable sKmr = new DKeepMeRunnable();

    public static DKeepMeRunnable kmr() {
        return sKmr;
    }

    public KeepState register(Runnable task, long intervalMs, int thread, KeepMode mode) {
        return new KeepState(task, intervalMs, thread, mode);
    }

    public void needrun(KeepState state) {
        synchronized (state) {
            if (!state.mRegistered || state.mLeft > 0) {
                return;
            }
            state.mLeft = state.loop;
        }
        if (state.mMode == KeepMode.KeepMode_RightNow) {
            ThreadBus.bus().callThreadSafe(state.mThread, state);
        } else {
            ThreadBus.bus().postDelayed(state.mThread, state, state.mInterval);
        }
    }

    /** Stops the current round; the next needrun starts a new one. */
    public void cancelRun(KeepState state) {
        synchronized (state) {
            state.mLeft = 0;
        }
        ThreadBus.bus().removeCallbacks(state.mThread, state, null);
    }

    /** Stops the task for good. */
    public void unregister(KeepState state) {
        synchronized (state) {
            state.mRegistered = false;
        }
        cancelRun(state);
    }
}
