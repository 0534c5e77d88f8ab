package com.duowan.zoe.module.analysis;

import android.content.Context;

import com.duowan.fw.util.JLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts events by id and logs each with its count.
 */
public class StatsHelper {

    private static final Map<String, Integer> sTimes = new HashMap<String, Integer>();

    public static synchronized void reportTimesEvent(Context context, long uid, String eventId, String label,
            Map<String, String> props) {
        Integer times = sTimes.get(eventId);
        times = times == null ? 1 : times + 1;
        sTimes.put(eventId, times);
        JLog.info("StatsHelper", "%s #%d uid=%d label=%s %s", eventId, times, uid, label, props);
    }
}
