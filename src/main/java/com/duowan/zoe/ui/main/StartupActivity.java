/*
 * Gates app startup on two permissions: onCreate posts a permission check through ThreadBus, which
 * requests both permissions, each with its own listener. Grants are OR-ed into mPermGranted, and
 * startup runs once both bits are set; denying either permission finishes the activity and exits
 * the process. The back key is ignored, and finish runs without a transition.
 */
package com.duowan.zoe.ui.main;

import android.app.Activity;
import android.os.Bundle;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.module.app.ZoeStartup;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.yysec.shell.StartShell;

import java.util.Arrays;

public class StartupActivity extends Activity {

    /**
     * Bit flags for mPermGranted; granting both gives 1 | 2 = 3.
     */
    private static final int PERM_STORAGE = 2;
    private static final int PERM_INTERNET = 1;
    /**
     * Guards startup so that it runs only once, even if both listeners see the full mask.
     */
    private boolean mStartup = false;

    private int mPermGranted;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                checkNecessaryPermissions();
            }
        });
    }

    private boolean checkNecessaryPermissions() {
        // permissions
        PermissionUtils.PermissionRequest req_internet = PermissionUtils.PermissionRequest.create(StartShell.F(1322))
                .description(getString(StartShell.E(1207)))
                .listener(new PermissionUtils.PermissionListener() {
                    @Override
                    public void onPermissionDenied() {
                        finish();
                        System.exit(0);
                    }

                    @Override
                    public void onPermissionGranted() {
                        mPermGranted |= PERM_INTERNET;

                        // The order does not matter: internet first gives 1 and waits, then
                        // storage gives 3 and starts up.
                        if (mPermGranted == (PERM_INTERNET | PERM_STORAGE)) {
                            startup();
                        }
                    }
                });

        PermissionUtils.PermissionRequest req_storage = PermissionUtils.PermissionRequest.create(StartShell.F(1323))
                .description(getString(StartShell.E(1208)))
                .listener(new PermissionUtils.PermissionListener() {
                    @Override
                    public void onPermissionDenied() {
                        finish();
                        System.exit(0);
                    }

                    @Override
                    public void onPermissionGranted() {
                        mPermGranted |= PERM_STORAGE;
                        if (mPermGranted == (PERM_INTERNET | PERM_STORAGE)) {
                            startup();
                        }
                    }
                });

        // The caller in onCreate ignores this result; progress comes only through the listeners.
        return PermissionUtils.checkPermissionOrRequest(this, Arrays.asList(req_internet, req_storage));
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    // 启动页屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    private void startup() {
        if (!mStartup) {
            mStartup = true;

            // Runs the delayed initialization before handing this activity to the app module's
            // startup.
            ZoeStartup.delayInit();
            DModule.ModuleApp.cast(AppInterface.class).startup(this);
        }
    }
}
