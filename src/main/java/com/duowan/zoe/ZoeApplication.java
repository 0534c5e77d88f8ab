package com.duowan.zoe;

import android.app.Application;

/**
 * The Application class that the manifest names.
 */
public class ZoeApplication extends Application {
}
