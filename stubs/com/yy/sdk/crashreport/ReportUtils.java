/*
 * Stand-in for the crash reporter's helpers: the report data of a crash as JSON text, and the
 * directory where dumps are written.
 */
package com.yy.sdk.crashreport;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ReportUtils {

    public static String getNyyData(String crashId, String type, long time, String message, int extra) {
        try {
            return new JSONObject().put("crashId", crashId).put("type", type).put("time", time)
                    .put("message", message).put("extra", extra).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Ends with a separator. */
    public static String getDumpDirectory() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "crashreport");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
