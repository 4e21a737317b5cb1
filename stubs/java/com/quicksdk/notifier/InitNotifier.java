// Stand-in for QuickSDK's InitNotifier: the callbacks through which results reach the app.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
