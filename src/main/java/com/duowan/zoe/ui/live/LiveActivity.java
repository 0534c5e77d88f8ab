package com.duowan.zoe.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class LiveActivity extends GActivity {
    private ActLiveMockActivity mActLive;

    static {
        // Runs once when the class is first loaded, before any instance or lifecycle method.
        StartShell.restore(7);
    }

    public static void goActLive(Activity activity, boolean bFinishSelf) {
        ActivityUtils.ActivityJumpParams params = ActivityUtils.ActivityJumpParams.build(activity, LiveActivity.class,
                bFinishSelf, 0, 0);
        ActivityUtils.jump(params);
    }

    public static void goLiveFinish(Activity activity, long gid) {
        Intent in = new Intent(activity, LiveActivity.class);
        // With CLEAR_TOP, if a LiveActivity is already in the task, the activities above it are
        // finished instead of a new one being stacked.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.ActivityJumpParams params = ActivityUtils.ActivityJumpParams.build(activity, false, in, 0, 0);
        ActivityUtils.jump(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Every lifecycle override in this class throws StartException out of the method
            // through rethrow.
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void createActLive(Bundle savedInstanceState) {
        // 退出全屏
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps every other window flag. The attributes must be
        // set again for the change to apply.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);

        mActLive = new ActLiveMockActivity(this);
        mActLive.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void release() {
        releaseActLive();
    }

    private void releaseActLive() {
        // Nulled after release so that a second call does nothing.
        if (null != mActLive) {
            mActLive.release();
            mActLive = null;
        }
    }

    @Override
    public void finish() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPause() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onStart() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so a checked exception leaves without a throws clause. The
        // return type lets callers write throw rethrow(...), so the compiler sees no normal
        // completion.
        throw (T) thrown;
    }
}
