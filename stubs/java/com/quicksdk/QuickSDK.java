// Stand-in for QuickSDK's facade: it only holds the notifiers that the app sets and the channel
// adapter calls.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

public class QuickSDK {

	private static final QuickSDK INSTANCE = new QuickSDK();

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return INSTANCE;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public void setInitNotifier(InitNotifier initNotifier) {
		this.initNotifier = initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLoginNotifier(LoginNotifier loginNotifier) {
		this.loginNotifier = loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
		this.logoutNotifier = logoutNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public void setPayNotifier(PayNotifier payNotifier) {
		this.payNotifier = payNotifier;
	}

	/**
	 * Without a setter in this stub, this always gives null, unlike QuickSDK, where
	 * setExitNotifier sets it.
	 */
	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}
}
