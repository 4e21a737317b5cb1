// Stand-in for QuickSDK's LogoutNotifier: the callbacks through which results reach the app.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
