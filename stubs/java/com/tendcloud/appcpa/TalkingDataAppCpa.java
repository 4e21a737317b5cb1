// Stand-in for TalkingData's ad tracking SDK: each call logs its name and arguments.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

/**
 * Each method only writes a debug log line, whereas TalkingData's SDK reports the event to its
 * service.
 */
public class TalkingDataAppCpa {

	private static final String TAG = "TalkingDataAppCpa";

	public static void init(Context context, String appId, String channel) {
		Log.d(TAG, "init " + appId + " " + channel);
	}

	public static void onRegister(String userId) {
		Log.d(TAG, "onRegister " + userId);
	}

	public static void onLogin(String userId) {
		Log.d(TAG, "onLogin " + userId);
	}

	public static void onCreateRole(String userId) {
		Log.d(TAG, "onCreateRole " + userId);
	}

	public static void onPay(String userId, String orderId, int amount, String currency, String payType) {
		Log.d(TAG, "onPay " + userId + " " + orderId + " " + amount + " " + currency + " " + payType);
	}

	public static void onCustEvent1() {
		Log.d(TAG, "onCustEvent1");
	}

	public static void onCustEvent2() {
		Log.d(TAG, "onCustEvent2");
	}

	public static void onCustEvent3() {
		Log.d(TAG, "onCustEvent3");
	}

	public static void onCustEvent4() {
		Log.d(TAG, "onCustEvent4");
	}

	public static void onCustEvent5() {
		Log.d(TAG, "onCustEvent5");
	}

	public static void onCustEvent6() {
		Log.d(TAG, "onCustEvent6");
	}

	public static void onCustEvent7() {
		Log.d(TAG, "onCustEvent7");
	}

	public static void onCustEvent8() {
		Log.d(TAG, "onCustEvent8");
	}

	public static void onCustEvent9() {
		Log.d(TAG, "onCustEvent9");
	}

	public static void onCustEvent10() {
		Log.d(TAG, "onCustEvent10");
	}
}
