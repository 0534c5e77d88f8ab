package com.duowan.zoe.module.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.duowan.zoe.ui.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {

    @Test
    public void startupLeavesTheLauncherForTheSplashWhileTheModuleFollowsTheActivityInFront() {
        // a module of this test's Application (the one DModule holds may belong to an earlier test's)
        AppModule app = new AppModule();
        ActivityController<Activity> launcher = Robolectric.buildActivity(Activity.class).setup();
        assertSame(launcher.get(), app.getCurrentActivity());

        app.startup(launcher.get());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        // in the background no activity is in front, so a seed message raises a notification
        launcher.pause().stop();
        assertNull(app.getCurrentActivity());
        launcher.destroy();
    }
}
