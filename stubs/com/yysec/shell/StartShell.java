/*
 * Stand-in for the packer runtime (README, 'The packer'). restore(n) brings back
 * nothing: the bodies it would restore are written in place. A, B and C do, per index, the plain
 * operation that the call site shows. E(n) and F(n) stand for hidden resource ids and strings:
 * they stay hidden and give the framework's placeholder string and "".
 */
package com.yysec.shell;

import android.content.Context;
import android.text.TextUtils;

public final class StartShell {

    private StartShell() {
    }

    public static void restore(int n) {
    }

    public static boolean A(int n, String x, String y) {
        switch (n) {
            case 145: case 146: case 147: case 148: case 149: case 150: case 152:
            case 156: case 157: case 158: case 159: case 160: case 161: case 163: case 167:
            case 328: case 356: case 357: case 358: case 359: case 361:
            case 368: case 369: case 370: case 371: case 372: case 374:
            case 378: case 379: case 380: case 381: case 382:
            case 386: case 387: case 388: case 389: case 390: case 928:
                return x.startsWith(y);
            case 144: case 151: case 162: case 364: case 365:
                return x.endsWith(y);
            case 362: case 405:
                return x.contains(y);
            case 153: case 164:
                return x.equalsIgnoreCase(y);
            default:
                return x.equals(y);
        }
    }

    public static String B(int n, Object x) {
        if (n >= 422 && n <= 430) {
            return ((Context) x).getPackageName();
        }
        if (n >= 154 && n <= 166) {
            return ((String) x).toLowerCase();
        }
        return x.toString().trim();
    }

    public static boolean C(int n, String x) {
        return TextUtils.isEmpty(x);
    }

    public static int E(int n) {
        return android.R.string.untitled;
    }

    public static String F(int n) {
        return "";
    }
}
