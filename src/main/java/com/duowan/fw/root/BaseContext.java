package com.duowan.fw.root;

import android.content.Context;

/**
 * App-wide globals, set by the app at start: the context and the names its files are kept under.
 */
public class BaseContext {
    public static Context gContext;
    public static String gAppName;
    public static String gCompanyName;
}
