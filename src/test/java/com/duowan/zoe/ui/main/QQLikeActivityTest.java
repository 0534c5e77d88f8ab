package com.duowan.zoe.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.fw.util.JConfig;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.qzonelike.QQLikeInterface;
import com.duowan.zoe.module.qzonelike.QQLikeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.HttpStandIn;
import standin.QZoneServer;

@RunWith(RobolectricTestRunner.class)
public class QQLikeActivityTest {

    private QQLikeInterface mModule;

    @Before
    public void setUp() {
        QZoneServer.start().addAccount("10003", "skey-c");
        HttpStandIn.get().useAsProxy();
        mModule = DModule.ModuleQQLike.cast(QQLikeInterface.class);
    }

    @After
    public void tearDown() {
        mModule.stopAutoLike(false);
    }

    @Test
    public void screenFromTheSideMenuRowTakesCookiesAndStartsAndStops() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = menu.get();
        main.findViewById(R.id.QZone_like).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QQLikeActivity.class.getName(), intent.getComponent().getClassName());
        // the main screen's state machine must not outlive this test
        menu.pause().stop().destroy();
        QQLikeActivity screen = Robolectric.buildActivity(QQLikeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.qqlike_stopped), text(screen, R.id.qqlike_state));

        ((EditText) screen.findViewById(R.id.qqlike_cookies)).setText("uin=o0010003; skey=skey-c");
        screen.findViewById(R.id.qqlike_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.qqlike_count, 0L), text(screen, R.id.qqlike_count));
        // a share was made before, so start goes straight to the auto-like
        JConfig.setString(QQLikeModule.KEY_VALID_SHARE, "1");
        screen.findViewById(R.id.qqlike_start).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(mModule.isLikeRunning());
        assertEquals(screen.getString(R.string.qqlike_running), text(screen, R.id.qqlike_state));
        assertEquals(screen.getString(R.string.qqlike_stop), text(screen, R.id.qqlike_start));

        screen.findViewById(R.id.qqlike_start).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(mModule.isLikeRunning());
        assertEquals(screen.getString(R.string.qqlike_stopped), text(screen, R.id.qqlike_state));
    }

    private static String text(QQLikeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
