// Stand-in for TalkingData's game analytics SDK: each call logs its name and arguments.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TalkingDataGA {

	private static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channel) {
		Log.d(TAG, "init " + appId + " " + channel);
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause " + activity.getClass().getSimpleName());
	}
}
