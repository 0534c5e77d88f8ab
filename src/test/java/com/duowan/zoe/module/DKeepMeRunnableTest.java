package com.duowan.zoe.module;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DKeepMeRunnableTest {

    private static Runnable counter(final AtomicInteger runs) {
        return new Runnable() {
            @Override
            public void run() {
                runs.incrementAndGet();
            }
        };
    }

    @Test
    public void cacheItServesEveryCallInsideTheIntervalWithOneRunAfterIt() {
        AtomicInteger runs = new AtomicInteger();
        DKeepMeRunnable.KeepState state = DKeepMeRunnable.kmr().register(counter(runs), 3000L, 1,
                DKeepMeRunnable.KeepMode.KeepMode_CacheIt);

        DKeepMeRunnable.kmr().needrun(state);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        DKeepMeRunnable.kmr().needrun(state);
        DKeepMeRunnable.kmr().needrun(state);
        assertEquals(0, runs.get());

        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());

        // a call after the run starts the next one
        DKeepMeRunnable.kmr().needrun(state);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(2, runs.get());
    }

    @Test
    public void rightNowRunsAtOnceThenEachIntervalLoopTimesUntilCancelled() {
        AtomicInteger runs = new AtomicInteger();
        DKeepMeRunnable.KeepState state = DKeepMeRunnable.kmr().register(counter(runs), 1000L, 1,
                DKeepMeRunnable.KeepMode.KeepMode_RightNow);
        state.loop = 3;

        DKeepMeRunnable.kmr().needrun(state);
        assertEquals(1, runs.get());
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(3, runs.get());

        state.loop = Long.MAX_VALUE;
        DKeepMeRunnable.kmr().needrun(state);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(6, runs.get());
        DKeepMeRunnable.kmr().cancelRun(state);
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(6, runs.get());
    }
}
