package com.duowan.zoe.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts one activity from another, as an ActivityJumpParams describes it.
 */
public class ActivityUtils {

    /**
     * The source activity, the intent to start, whether the source finishes, and the transition
     * (only when anims are given; 0, 0 means none).
     */
    public static class ActivityJumpParams {
        private final Activity mFrom;
        private final Intent mIntent;
        private final boolean mFinish;
        private boolean mHasAnim;
        private int mEnterAnim;
        private int mExitAnim;

        private ActivityJumpParams(Activity from, Intent intent, boolean finish) {
            mFrom = from;
            mIntent = intent;
            mFinish = finish;
        }

        private ActivityJumpParams anim(int enterAnim, int exitAnim) {
            mHasAnim = true;
            mEnterAnim = enterAnim;
            mExitAnim = exitAnim;
            return this;
        }

        public static ActivityJumpParams build(Activity from, Class<? extends Activity> to) {
            return build(from, to, false);
        }

        public static ActivityJumpParams build(Activity from, Class<? extends Activity> to, boolean finish) {
            return new ActivityJumpParams(from, new Intent(from, to), finish);
        }

        public static ActivityJumpParams build(Activity from, Class<? extends Activity> to, boolean finish, Bundle extras) {
            return new ActivityJumpParams(from, new Intent(from, to).putExtras(extras), finish);
        }

        public static ActivityJumpParams build(Activity from, Class<? extends Activity> to, boolean finish,
                                               int enterAnim, int exitAnim) {
            return build(from, to, finish).anim(enterAnim, exitAnim);
        }

        public static ActivityJumpParams build(Activity from, boolean finish, Intent intent, int enterAnim, int exitAnim) {
            return new ActivityJumpParams(from, intent, finish).anim(enterAnim, exitAnim);
        }

        public static ActivityJumpParams build(Activity from, Class<? extends Activity> to, Bundle extras,
                                               int enterAnim, int exitAnim) {
            return build(from, to, false, extras).anim(enterAnim, exitAnim);
        }
    }

    public static void jump(ActivityJumpParams params) {
        params.mFrom.startActivity(params.mIntent);
        if (params.mHasAnim) {
            params.mFrom.overridePendingTransition(params.mEnterAnim, params.mExitAnim);
        }
        if (params.mFinish) {
            params.mFrom.finish();
        }
    }
}
