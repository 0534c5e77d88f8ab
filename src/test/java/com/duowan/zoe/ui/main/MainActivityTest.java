package com.duowan.zoe.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.live.LiveActivity;
import com.duowan.zoe.ui.login.QQSignIn;
import com.duowan.zoe.ui.utils.AppSchemeHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import protocol.QQInfo;
import protocol.ReportReason;
import protocol.TagInfo;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppServer mServer;
    private long mUid;
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        mServer = TestAppServer.start();
        QQSignIn.signIn();
        mUid = LoginHelper.getUid();
    }

    @After
    public void tearDown() {
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        // a talk ends as the talk screen's end would end it (E_LiveFinish), and the user leaves
        DModule.ModuleCQY.cast(CQYInterface.class).endVideo();
        QQSignIn.signOut();
    }

    private static CQYModuleData data() {
        return DData.cqyData.cast(CQYModuleData.class);
    }

    /** Opens the main screen on a tag of this test's own, as a tag link does, with camera and microphone granted or not. */
    private void open(final String tag, boolean granted) throws Exception {
        if (granted) {
            shadowOf((Application) RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(AppSchemeHandler.EXTRA_TAG, tag);
        mController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        mMain = mController.get();
        TestAppServer.waitFor(() -> data().tagList != null && data().currentTag != null
                && tag.equals(data().currentTag.name));
    }

    private void waitUntilWaitingOn(final String tag) throws Exception {
        TestAppServer.waitFor(() -> tag.equals(mServer.waitingTagOf(mUid)));
    }

    private void matchWithSimulatedUser(String tag) throws Exception {
        matchWithSimulatedUser(tag, null);
    }

    /** A simulated user on the tag, with the QQ profile qq or its own, is offered; waits until the card's buttons take taps. */
    private void matchWithSimulatedUser(String tag, QQInfo qq) throws Exception {
        mServer.addSimulatedUsers(tag, 1, qq);
        TestAppServer.waitFor(() -> data().matchedUser != null
                && mMain.findViewById(R.id.vmmed_action).getAlpha() >= 0.9f);
    }

    @Test
    public void opensLoadsTagsMatchesAndAcceptingOpensTheTalk() throws Exception {
        open("测试-接受", true);
        assertEquals(4, data().tagList.size());
        waitUntilWaitingOn("测试-接受");
        assertTrue(mMain.inPreview());

        matchWithSimulatedUser("测试-接受", QQInfo.newBuilder().QQYellowVipLevel(9).isYellowYearVip(true).build());
        // the card shows the partner's QQ diamond, its highest level, and the yearly mark
        ImageView diamond = mMain.findViewById(R.id.vmmed_qq_diamond);
        assertEquals(View.VISIBLE, diamond.getVisibility());
        assertEquals(R.drawable.icon_qq_diamond7, shadowOf(diamond.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.vmmed_qq_yellow_year_vip).getVisibility());
        mMain.findViewById(R.id.vmmed_accept).performClick();

        TestAppServer.waitFor(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        Intent talk = shadowOf(mMain).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), talk.getComponent().getClassName());
        assertNotNull(data().currentMatch.token);
        // the camera is given up for the talk screen
        assertFalse(mMain.inPreview());

        // when the talk screen closes, the main screen is back and matches again
        mController.pause().stop();
        Robolectric.buildActivity(LiveActivity.class, talk).setup().get().finish();
        mController.restart().resume();
        waitUntilWaitingOn("测试-接受");
        assertTrue(mMain.inPreview());
    }

    @Test
    public void refusingCountsTheRefusalAndGoesBackToMatching() throws Exception {
        open("测试-拒绝", true);
        waitUntilWaitingOn("测试-拒绝");
        matchWithSimulatedUser("测试-拒绝");
        long peer = data().matchedUser.uid;

        mMain.findViewById(R.id.vmmed_refuse).performClick();

        assertNull(data().matchedUser);
        assertEquals(1, data().getRefuseCount(peer));
        // waiting again, or already offered the same user once it queued again
        TestAppServer.waitFor(() -> "测试-拒绝".equals(mServer.waitingTagOf(mUid)) || data().matchedUser != null);
    }

    @Test
    public void afterAMatchTheTagLabelTakesATapAgain() throws Exception {
        open("测试-标签", true);
        waitUntilWaitingOn("测试-标签");
        matchWithSimulatedUser("测试-标签");
        mMain.findViewById(R.id.vmmed_refuse).performClick();

        // a finger on the tag label, where the hidden card lies too
        View label = mMain.findViewById(R.id.vmm_tag_text);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mMain.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TagSelectDialog);

        // a short tag list, then the whole one again: the second tag can be picked again
        List<TagInfo> all = new ArrayList<>(data().tagList);
        data().setValue("tagList", new ArrayList<>(all.subList(0, 1)));
        data().setValue("tagList", all);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.vst_item2).getVisibility());
    }

    @Test
    public void aDialogOfThisScreenPausesMatchingUntilItCloses() throws Exception {
        open("测试-弹窗", true);
        waitUntilWaitingOn("测试-弹窗");

        // another screen's dialog leaves matching alone
        Robolectric.buildActivity(GActivity.class).setup().get().getDialogManager().showProgressDialog("", true);
        assertEquals(0, mMain.isClosedFlag);

        mMain.getDialogManager().showAlertDialog("t", "m", null, true);
        TestAppServer.waitFor(() -> mServer.waitingTagOf(mUid) == null);
        // a third empty channel, answered as the dialog opened, switches the tag but leaves matching paused
        data().setValue("emptyChannelCounter", 3);
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        assertNull(mServer.waitingTagOf(mUid));

        mMain.getDialogManager().dismissAlertDialog();
        waitUntilWaitingOn(data().defaultTag.name);
    }

    @Test
    public void aDialogThatOpenedDuringTheTalkHoldsMatchingOnTheReturn() throws Exception {
        open("测试-举报", true);
        waitUntilWaitingOn("测试-举报");
        matchWithSimulatedUser("测试-举报");
        final long partner = data().matchedUser.uid;
        mMain.findViewById(R.id.vmmed_accept).performClick();
        TestAppServer.waitFor(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        mController.pause().stop();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(mMain).getNextStartedActivity()).setup().get();

        // the talk screen's report row: the talk ends and the main screen confirms the report
        DModule.ModuleLive.module().sendEvent("E_ReportVideo", ReportReason.Disturb);
        assertTrue(live.isFinishing());
        mController.restart().resume();
        // the partner queues again, and this user is not offered while the notice shows
        TestAppServer.waitFor(() -> "测试-举报".equals(mServer.waitingTagOf(partner)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(500);
        assertEquals("测试-举报", mServer.waitingTagOf(partner));

        ShadowDialog.getLatestDialog().findViewById(R.id.dga_btn).performClick();
        TestAppServer.waitFor(() -> mServer.waitingTagOf(partner) == null);
    }

    @Test
    public void aReportOutcomeShowsOnceToTheReporterNamingTheReportedUser() throws Exception {
        open("测试-举报结果", true);
        waitUntilWaitingOn("测试-举报结果");
        matchWithSimulatedUser("测试-举报结果");
        String partner = data().matchedUser.nickname.getValue();
        DModule.ModuleCQY.cast(CQYInterface.class).userReport(ReportReason.Cheat, "", 0, data().matchedUser.uid, null);
        mController.pause().stop().destroy();

        // the next sign-in brings the outcome to the main screen
        QQSignIn.signIn();
        open("测试-举报结果", true);
        TestAppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReportResultDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.report_result_tv)).getText().toString().contains("对用户" + partner + "的举报"));
        notice.findViewById(R.id.login_refuse_sure_tv).performClick();
        mController.pause().stop().destroy();

        // another main screen matches at once, with no notice
        open("测试-举报结果", true);
        waitUntilWaitingOn("测试-举报结果");
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void afterAnExchangeOfQQTheLinkLeavesOutTheNoteThePartnerHasNot() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        open("测试-加好友", true);
        waitUntilWaitingOn("测试-加好友");
        matchWithSimulatedUser("测试-加好友");
        mMain.findViewById(R.id.vmmed_accept).performClick();
        TestAppServer.waitFor(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        mController.pause().stop();
        ActivityController<LiveActivity> talk = Robolectric.buildActivity(LiveActivity.class, shadowOf(mMain).getNextStartedActivity()).setup();

        // both ask to add each other (the simulated partner always does), then the talk ends
        talk.get().findViewById(R.id.act_add_qq_layout).performClick();
        TestAppServer.waitFor(() -> data().addQQInfo != null);
        talk.pause();
        mController.restart().resume();
        Uri link = shadowOf(mMain).getNextStartedActivity().getData();
        assertEquals("add_friend", link.getLastPathSegment());
        assertFalse(link.getQueryParameterNames().contains("friend_label"));
    }

    @Test
    public void withoutPermissionsTheDialogAsksAndAGrantStartsMatching() throws Exception {
        open("测试-权限", false);
        TestAppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PermissionRequestDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.vrp_perm_camera).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(mMain).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        mMain.onRequestPermissionsResult(PermissionRequestDialog.CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        assertFalse(dialog.isShowing());
        waitUntilWaitingOn("测试-权限");
    }

    @Test
    public void anEmptyChannelFallsBackToTheDefaultTagAfterThreeTries() throws Exception {
        open("测试-空", true);
        waitUntilWaitingOn("测试-空");
        for (int tries = 2; tries <= 3; tries++) {
            assertEquals("测试-空", data().currentTag.name);
            final int n = tries;
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            TestAppServer.waitFor(() -> data().emptyChannelCounter == n || data().emptyChannelCounter == 0);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(data().defaultTag.name, data().currentTag.name);
    }
}
