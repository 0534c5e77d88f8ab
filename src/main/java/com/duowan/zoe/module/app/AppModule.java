package com.duowan.zoe.module.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.login.JLoginData;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.ui.login.ZoeLoginActivity;
import com.duowan.zoe.ui.main.MainActivity;
import com.duowan.zoe.ui.main.RegisterUpdateUserInfoActivity;
import com.duowan.zoe.ui.main.SplashActivity;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

/**
 * The app module: follows the activity in front and routes start-up: launcher, splash, then the
 * main screen with a session, else the login screen, from which a login goes on to the main
 * screen, or for a new user to the registration screens.
 */
public class AppModule extends Module implements AppInterface {

    private volatile WeakReference<Activity> mCurrentActivity = new WeakReference<Activity>(null);

    public AppModule() {
        ((Application) gMainContext.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        mCurrentActivity = new WeakReference<Activity>(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        mCurrentActivity = new WeakReference<Activity>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        // in the background: no activity is in front
                        if (mCurrentActivity.get() == activity) {
                            mCurrentActivity = new WeakReference<Activity>(null);
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (mCurrentActivity.get() == activity) {
                            mCurrentActivity = new WeakReference<Activity>(null);
                        }
                    }
                });
        DEvent.autoBindingEvent(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    @Override
    public void startup(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }

    /** The main screen when online or a saved session will log in again, else the login screen. */
    @Override
    public Observable<Class<? extends Activity>> splashing(Activity activity) {
        JLoginData data = LoginHelper.curLoginData();
        boolean session = LoginHelper.isOnLine() || (data != null && !TextUtils.isEmpty(data.cookie));
        return Observable.<Class<? extends Activity>>just(session ? MainActivity.class : ZoeLoginActivity.class);
    }

    /** A login made on the login screen goes on to the registration screens or the main screen. */
    @FwEventAnnotation(event = "E_LoginSuccessful", thread = 1)
    public void onLoginSuccessful(FwEvent.EventArg arg) {
        Activity activity = getCurrentActivity();
        if (activity instanceof ZoeLoginActivity && !activity.isFinishing()) {
            Proto proto = arg.arg0(Proto.class);
            boolean newUser = proto != null && proto.body.userLoginRes != null
                    && Boolean.TRUE.equals(proto.body.userLoginRes.newuser);
            activity.startActivity(new Intent(activity, newUser ? RegisterUpdateUserInfoActivity.class : MainActivity.class));
            activity.finish();
        }
    }
}
