// Stand-in for QuickSDK's server: it accepts the channel's user and hands out order ids.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.UUID;

public class Connect {

	private static final Connect INSTANCE = new Connect();

	public static Connect getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}

	public String newOrderId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
