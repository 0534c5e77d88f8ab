/*
 * Shows the launch image, then forwards to whichever activity the app module chooses. init asks
 * AppInterface.splashing for an observable of the next activity class, holds each emission for
 * getSplashShowTime milliseconds and jumps on the main thread. onDestroy undoes init's work: it
 * removes the event bindings, disposes the pending jump and recycles the loaded bitmap.
 */
package com.duowan.zoe.ui.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends GActivity {
    private View mBackground;
    private ImageView mCenterImage;
    private ImageView mLargeImage;
    /**
     * Kept so that onDestroy can recycle it; it is null when the bundled image is used.
     */
    private Bitmap mConfigBitmap;
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Delay in milliseconds between an emission of the next activity and the jump to it.
     */
    private static final long SPLASH_SHOW_TIME = 1000;
    private Observable<Class<? extends Activity>> mObservable;
    private Disposable mJumpDisposable;

    static {
        // Runs StartShell.restore(2) once when the class loads, before init resolves its view and
        // image ids through StartShell.E.
        StartShell.restore(2);
    }

    private void init() {
        mBackground = findViewById(StartShell.E(1209));
        mCenterImage = (ImageView) findViewById(StartShell.E(1210));
        mLargeImage = (ImageView) findViewById(StartShell.E(1211));

        initSplashImage();

        mObservable = DModule.ModuleApp.cast(AppInterface.class).splashing(this);
        // Each emitted class is delayed by 1000 ms, so the splash stays up at least that long
        // after the module decides; the jump then runs on the main thread because it starts an
        // activity.
        mJumpDisposable = mObservable.delay(getSplashShowTime(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Class<? extends Activity>>() {
                    @Override
                    public void accept(@NonNull Class<? extends Activity> aClass) throws Exception {
                        ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(SplashActivity.this, aClass, true));
                    }
                });

        FwEvent.autoBindingEvent(this);

    }

    private void initSplashImage() {
        mConfigBitmap = UIHelper.getSplashBitmap();
        // A configured splash bitmap is used when there is one; otherwise the bundled image is
        // shown.
        if (mConfigBitmap != null) {
            mLargeImage.setImageBitmap(mConfigBitmap);
        } else {
            mLargeImage.setImageResource(StartShell.E(1212));
        }
    }

    public long getSplashShowTime() {
        return SPLASH_SHOW_TIME;
    }
//----------------------------------------------------------------------------------------------------------------------------------------
    //override

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
    }
    @Override
    protected void onDestroy() {
        FwEvent.autoRemoveEvent(this);
        // Disposing cancels a jump still waiting in the delay, so leaving the splash early does
        // not start the next screen.
        if (mJumpDisposable != null) {
            mJumpDisposable.dispose();
            mJumpDisposable = null;
        }
        // The bitmap is recycled only here, while the activity is being torn down; clearing the
        // field prevents a second recycle.
        if (mConfigBitmap != null) {
            mConfigBitmap.recycle();
            mConfigBitmap = null;
        }
        super.onDestroy();
    }

    public void onViewClick(final View v) {
        // The splash only waits for the next screen: a tap on it does nothing.
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // event

    @FwEventAnnotation(event = "E_StartAutoLogin", thread = 1)
    public void onStartAutologin(final FwEvent.EventArg ev) {
        // Only logs; the splash keeps waiting for the module's emission.
        JLog.info(TAG, "auto login started");
    }
}
