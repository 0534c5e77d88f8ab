package com.duowan.zoe.ui.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends GActivity {
    private View mBackground;
    private ImageView mCenterImage;
    private ImageView mLargeImage;
    private Bitmap mConfigBitmap;
    private static final String TAG = SplashActivity.class.getSimpleName();
    private static final long SPLASH_SHOW_TIME = 1000;
    private Observable<Class<? extends Activity>> mObservable;

    static {
        // Runs once when the class is loaded, before any instance code.
        StartShell.restore(2);
    }

    private void init() {
        mBackground = findViewById(StartShell.E(1209));
        mCenterImage = (ImageView) findViewById(StartShell.E(1210));
        mLargeImage = (ImageView) findViewById(StartShell.E(1211));

        initSplashImage();

        mObservable = DModule.ModuleApp.cast(AppInterface.class).splashing(this);
        // delay emits on a background scheduler by default, so observeOn moves the jump back to
        // the main thread before touching the activity.
        mObservable.delay(getSplashShowTime(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Class<? extends Activity>>() {
                    @Override
                    public void accept(@NonNull Class<? extends Activity> aClass) throws Exception {
                        ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(SplashActivity.this, aClass, true));
                    }
                });

        FwEvent.autoBindingEvent(this);

    }

    /**
     * A configured splash bitmap takes priority. The bundled image is used only when none is
     * available.
     */
    private void initSplashImage() {
        mConfigBitmap = UIHelper.getSplashBitmap();
        if (mConfigBitmap != null) {
            mLargeImage.setImageBitmap(mConfigBitmap);
        } else {
            mLargeImage.setImageResource(StartShell.E(1212));
        }
    }

    public long getSplashShowTime() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
//----------------------------------------------------------------------------------------------------------------------------------------
    //override

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void onViewClick(final View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
    // event

    @FwEventAnnotation(event = "E_StartAutoLogin", thread = 1)
    public void onStartAutologin(final FwEvent.EventArg ev) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // 不声明受检异常地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, propagates
        // without a throws clause. The RuntimeException return type lets callers write "throw
        // rethrow$(e)" so the compiler treats the call as ending the block. The method never
        // actually returns.
        throw (T) thrown;
    }
}
