package com.duowan.zoe.ui.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    public static class DialogEvents {
        final List<String> events = new ArrayList<String>();
        final List<Object> dialogs = new ArrayList<Object>();

        @FwEventAnnotation(event = "E_DialogShow", thread = 1)
        public void onShow(FwEvent.EventArg e) {
            events.add("show");
            dialogs.add(e.arg0(Dialog.class));
        }

        @FwEventAnnotation(event = "E_DialogDismiss", thread = 1)
        public void onDismiss(FwEvent.EventArg e) {
            events.add("dismiss");
            dialogs.add(e.arg0(Dialog.class));
        }
    }

    private final DialogEvents mEvents = new DialogEvents();
    private GActivity mActivity;

    @Before
    public void setUp() {
        FwEvent.autoBindingEvent(mEvents);
        mActivity = Robolectric.buildActivity(GActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        FwEvent.autoRemoveEvent(mEvents);
    }

    @Test
    public void alertShowsAndItsButtonDismissesIt() {
        final DialogManager dm = mActivity.getDialogManager();
        assertSame(dm, mActivity.getDialogManager());
        // as MainActivity's report result alert: the button only dismisses it
        dm.showAlertDialog("title", "message", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dm.dismissAlertDialog();
            }
        }, true);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("title", text(dialog, R.id.dga_title));
        assertEquals("message", text(dialog, R.id.dga_content));
        assertEquals(mActivity.getString(R.string.confirm), text(dialog, R.id.dga_btn));

        dialog.findViewById(R.id.dga_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("[show, dismiss]", mEvents.events.toString());
        assertSame(dialog, mEvents.dialogs.get(0));
        assertSame(dialog, mEvents.dialogs.get(1));
    }

    @Test
    public void refusedLoginNoticeLeavesOnlyByItsButton() {
        mActivity.getDialogManager().showRefuseLoginDialog("banned");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("banned", text(dialog, R.id.login_refuse_reason_tv));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.login_refuse_sure_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("[show, dismiss]", mEvents.events.toString());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
