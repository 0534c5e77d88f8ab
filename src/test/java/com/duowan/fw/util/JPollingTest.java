package com.duowan.fw.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class JPollingTest {

    public static class PolledService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void triggerServiceRepeatsUntilStoppedWithTheSameRequest() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Bundle extras = new Bundle();
        extras.putInt("LocalService_Op_Key", 2);

        JPolling.startTriggerService(app, 1000L, 5400000L, PolledService.class, "polled.action", extras, 2);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(5400000L, alarm.getIntervalMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("polled.action", intent.getAction());
        assertEquals(2, intent.getIntExtra("LocalService_Op_Key", 0));
        assertEquals(2, shadowOf(alarm.operation).getRequestCode());

        JPolling.stopPollingService(app, PolledService.class, "polled.action", extras, 4);
        assertEquals(1, alarms.getScheduledAlarms().size());
        JPolling.stopPollingService(app, PolledService.class, "polled.action", extras, 2);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
