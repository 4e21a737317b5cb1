// Stand-in for QuickSDK's ExitNotifier: the callbacks through which results reach the app.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
}
