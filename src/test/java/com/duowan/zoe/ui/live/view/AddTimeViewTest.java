package com.duowan.zoe.ui.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.duowan.zoe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddTimeViewTest {

    @Test
    public void addedMinutesShowAsTwoDigitImages() {
        AddTimeView view = new AddTimeView(RuntimeEnvironment.getApplication());
        // hidden, as the talk screen's layout gives it and as each animation leaves it
        view.setVisibility(View.GONE);
        ImageView tens = view.findViewById(R.id.add_time_1);
        ImageView ones = view.findViewById(R.id.add_time_2);

        view.startAnim(47);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(4, tens.getDrawable().getLevel());
        assertEquals(7, ones.getDrawable().getLevel());
        // each level shows its own digit
        assertNotEquals(digit(tens), digit(ones));

        view.startAnim(5);
        assertEquals(View.GONE, tens.getVisibility());
        assertEquals(5, ones.getDrawable().getLevel());
    }

    private static int digit(ImageView image) {
        return ((GradientDrawable) image.getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
