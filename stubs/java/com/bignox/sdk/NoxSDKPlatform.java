// Stand-in for the Nox SDK, the channel's sign-in and billing service. Nobody is signed in
// (login answers cancel, 1116) and nothing is paid (consume answers a failure) until a test's own
// call to answerLogin or answerConsume sets another answer.
package com.bignox.sdk;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnCreateRoleListener;
import com.bignox.sdk.export.listener.OnEntryListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;

public class NoxSDKPlatform {

	private static final String TAG = "NoxSDKPlatform";
	private static final NoxSDKPlatform INSTANCE = new NoxSDKPlatform();

	private OnLogoutListener logoutListener;
	private NoxEvent<KSUserEntity> loginAnswer = new NoxEvent<KSUserEntity>(1116, "cancel", null);
	private NoxEvent<KSConsumeEntity> consumeAnswer = new NoxEvent<KSConsumeEntity>(1, "unpaid", null);

	public static NoxSDKPlatform getInstance() {
		return INSTANCE;
	}

	public static void init(KSAppEntity entity, Activity activity, OnInitListener listener) {
		Log.d(TAG, "init " + entity.getAppId());
		listener.finish(new NoxEvent<KSAppEntity>(0, "init", entity));
	}

	public void answerLogin(int status, String message, KSUserEntity user) {
		loginAnswer = new NoxEvent<KSUserEntity>(status, message, user);
	}

	public void answerConsume(int status, String message) {
		consumeAnswer = new NoxEvent<KSConsumeEntity>(status, message, null);
	}

	public void registerLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	// The user logs out from the channel's own interface.
	public void channelLogout() {
		logoutListener.finish(new NoxEvent<KSUserEntity>(0, "logout", null));
	}

	public void noxLogin(OnLoginListener listener) {
		Log.d(TAG, "noxLogin " + loginAnswer.getStatus());
		// Calls the listener at once with the preset answer, whereas the Nox SDK first shows its
		// sign-in screen and answers later.
		listener.finish(loginAnswer);
	}

	public void noxLogout(OnLogoutListener listener) {
		Log.d(TAG, "noxLogout");
		listener.finish(new NoxEvent<KSUserEntity>(0, "logout", null));
	}

	public void noxCreateRole(KSUserRoleEntity role, OnCreateRoleListener listener) {
		Log.d(TAG, "noxCreateRole " + describe(role));
		listener.finish(new NoxEvent<KSUserRoleEntity>(0, "createRole", role));
	}

	public void noxEntryGame(KSUserRoleEntity role, OnEntryListener listener) {
		Log.d(TAG, "noxEntryGame " + describe(role));
		listener.finish(new NoxEvent<KSUserRoleEntity>(0, "entryGame", role));
	}

	public void noxConsume(KSConsumeEntity entity, OnConsumeListener listener) {
		Log.d(TAG, "noxConsume " + entity.getOrderId() + " " + entity.getGoodsName() + " " + entity.getAmount());
		// No payment screen or charge happens here; finish just gets the preset status and message
		// with the order passed in.
		listener.finish(new NoxEvent<KSConsumeEntity>(consumeAnswer.getStatus(), consumeAnswer.getMessage(), entity));
	}

	private static String describe(KSUserRoleEntity role) {
		return role.getRoleId() + " " + role.getRoleName() + " " + role.getRoleGrade() + " "
				+ role.getServerId() + " " + role.getServerName();
	}
}
