package com.melnoto.angelfairytale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric hosts the app here, as the phone would: it starts the manifest's launcher activity,
 * lets the splash run out, starts the activity that the splash opens and prints the app's log.
 * Started by README's start command (mvn -B -q test -Dtest=AppHost); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // The log goes to stdout so the run prints the app's log lines.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launch);
        // Idling through the whole splash delay lets the splash start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        System.out.println(splash.getClass().getSimpleName() + " finishing: " + splash.isFinishing());
        // If the splash started nothing this is null, and launch then throws NullPointerException.
        Activity main = launch(shadowOf(splash).getNextStartedActivity());
        System.out.println(main.getClass().getSimpleName() + " resumed");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            System.out.println("alarm at " + new java.util.Date(alarm.getTriggerAtMs()) + " every "
                    + alarm.getIntervalMs() + " ms: " + shadowOf(alarm.operation).getSavedIntent());
        }
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("start " + intent);
        // The intent must name its component, so an intent without one fails here.
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
