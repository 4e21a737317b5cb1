/*
 * Splash screen on a white background that, when the splash stops, starts ShenXian and finishes
 * itself so Back does not return here.
 */
package com.melnoto.angelfairytale;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, ShenXian.class);
        startActivity(intent);
        finish();
    }
}
