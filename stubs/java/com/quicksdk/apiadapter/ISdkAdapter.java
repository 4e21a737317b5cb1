// Stand-in for QuickSDK's channel SDK adapter interface: the methods that the channel overrides.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void checkUpdate(Activity activity);

	void exit(Activity activity);

	String getChannelSdkVersion();

	String getSdkSubVersion();

	void init(Activity activity);

	boolean isShowExitDialog();
}
