package com.duowan.zoe.ui.user.LoopView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

    private final List<Integer> mAges = new ArrayList<Integer>();

    @Test
    public void reportsThePickedAgeAndStopsAtTheEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopView loopView = new LoopView(activity);
        activity.setContentView(loopView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // as the registration's age step sets it up
        List<String> ages = new ArrayList<String>();
        for (int i = 14; i < 100; ++i) {
            ages.add(String.valueOf(i));
        }
        loopView.setItems(ages);
        loopView.setTextSize(18);
        loopView.setNotLoop();
        loopView.setInitPosition(ages.indexOf("16"));
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mAges.add(index + 14);
            }
        });
        ShadowLooper.idleMainLooper();
        // seven rows high
        float row = loopView.getHeight() / 7f;

        // three rows and a bit up: comes to rest three ages further
        drag(loopView, 3.3f * row);
        assertEquals("[19]", mAges.toString());
        assertEquals(5, loopView.getSelectedItem());

        // far down past the first age: stops at it, no wrap to 99
        drag(loopView, -20 * row);
        assertEquals("[19, 14]", mAges.toString());

        // an age that is not in the list opens on the first
        loopView.setInitPosition(-1);
        assertEquals(0, loopView.getSelectedItem());
    }

    /** A slow drag by dy pixels (positive moves the wheel up), then lift the finger. */
    private static void drag(LoopView view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
