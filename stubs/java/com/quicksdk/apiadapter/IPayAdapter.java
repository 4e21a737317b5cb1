// Stand-in for QuickSDK's channel pay adapter interface: the method that the channel overrides.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
	void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
