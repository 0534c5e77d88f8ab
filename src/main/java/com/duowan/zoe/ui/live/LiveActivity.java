/*
 * Activity that clears the fullscreen flag from its window and hosts an ActLiveMockActivity,
 * forwarding start, resume, pause and back-press to it. Finishing or being destroyed releases that
 * object and sends the E_LiveFinish event. Because the release clears the field, only the first of
 * finish and onDestroy sends the event.
 */
package com.duowan.zoe.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.duowan.fw.ModuleCenter;

import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.yysec.shell.StartShell;

public class LiveActivity extends GActivity {
    private ActLiveMockActivity mActLive;

    static {
        StartShell.restore(7);
    }

    /**
     * Opens this screen through ActivityUtils, finishing the calling activity when bFinishSelf is
     * true.
     */
    public static void goActLive(Activity activity, boolean bFinishSelf) {
        ActivityUtils.ActivityJumpParams params = ActivityUtils.ActivityJumpParams.build(activity, LiveActivity.class,
                bFinishSelf, 0, 0);
        ActivityUtils.jump(params);
    }

    public static void goLiveFinish(Activity activity, long gid) {
        Intent in = new Intent(activity, LiveActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LiveActivity in the task to the front and
        // closes the activities above it, instead of starting a second copy.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.ActivityJumpParams params = ActivityUtils.ActivityJumpParams.build(activity, false, in, 0, 0);
        ActivityUtils.jump(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createActLive(savedInstanceState);
    }

    private void createActLive(Bundle savedInstanceState) {
        // 退出全屏
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps every other window flag.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);

        mActLive = new ActLiveMockActivity(this);
        // The hosted object receives the same saved state that this activity was created with.
        mActLive.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        endTalk();
        super.onDestroy();
    }

    /** Ends the talk once, and tells the main screen that it is over (E_LiveFinish). */
    private void endTalk() {
        if (null != mActLive) {
            release();
            ModuleCenter.sendEventTo("E_LiveFinish");
        }
    }

    private void release() {
        releaseActLive();
    }

    /**
     * Nulling the field after release makes later endTalk calls, and every forwarding method, skip
     * the released object.
     */
    private void releaseActLive() {
        if (null != mActLive) {
            mActLive.release();
            mActLive = null;
        }
    }

    @Override
    public void finish() {
        endTalk();
        super.finish();
        // Zero for both resources turns off the transition animation on exit.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so a back press only does what the hosted object
        // decides.
        if (null != mActLive) {
            mActLive.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mActLive) {
            mActLive.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mActLive) {
            mActLive.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != mActLive) {
            mActLive.onStart();
        }
    }
}
