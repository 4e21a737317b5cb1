/*
 * Application class whose onCreate only runs the QuickSdkApplication base setup.
 */
package com.melnoto.angelfairytale;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
