/*
 * Checks the launch path. The application is GameApplication, and the manifest's launcher is a
 * SplashActivity showing a white view. After SPLASH_MILLIS on the main looper, the splash starts
 * ShenXian and finishes itself. AppHost.launch builds each activity from its intent's component.
 */
package com.melnoto.angelfairytale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void whiteSplashThenShenXianStartsAndSplashFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        Activity splash = AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Idling the main looper for the splash time lets the splash's timed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShenXian.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.launch(next) instanceof ShenXian);
    }
}
