package com.duowan.fw.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public class JVersionUtil {
    public static JVer getLocalVer(Context context) {
        return new JVer(getLocalName(context));
    }

    /** The versionName of the installed package, or "" when it has none. */
    public static String getLocalName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
