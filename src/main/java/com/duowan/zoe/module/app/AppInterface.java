package com.duowan.zoe.module.app;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * The app module: start-up routing and the foreground activity.
 */
public interface AppInterface {

    /** Leaves the launcher screen for the splash. */
    void startup(Activity activity);

    /** Gives the screen to open after the splash. */
    Observable<Class<? extends Activity>> splashing(Activity activity);

    /** The activity in front, null when none is (the app is in the background). */
    Activity getCurrentActivity();
}
