package com.duowan.fw.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a Service again and again through AlarmManager.
 */
public class JPolling {
    /** Starts service at triggerAtMillis (wall clock), then every intervalMillis. */
    public static void startTriggerService(Context context, long triggerAtMillis, long intervalMillis,
            Class<?> service, String action, Bundle extras, int requestCode) {
        alarms(context).setRepeating(AlarmManager.RTC, triggerAtMillis, intervalMillis,
                pending(context, service, action, extras, requestCode));
    }

    /** Cancels what startTriggerService scheduled with the same service, action and request code. */
    public static void stopPollingService(Context context, Class<?> service, String action, Bundle extras,
            int requestCode) {
        PendingIntent pi = pending(context, service, action, extras, requestCode);
        alarms(context).cancel(pi);
        pi.cancel();
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pending(Context context, Class<?> service, String action, Bundle extras,
            int requestCode) {
        Intent intent = new Intent(context, service).setAction(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
