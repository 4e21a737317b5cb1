/*
 * Connects the game's native side to the yeshen channel through QuickSDK. onCreate registers
 * notifiers for init, login, logout and pay, then starts the channel SDK. The overridden GodHelp
 * hooks forward login, logout, role reports and payments to the channel adapters. A successful
 * login hands the uid and token back through GarrerenJNIHelper, and a channel logout runs the
 * game's logout function; every other init, login, logout and pay outcome is only logged under the
 * ShenXian tag. Role and pay requests arrive as JSON strings, are flattened into a map and read
 * through value(), so absent keys become empty strings rather than nulls.
 */
package com.melnoto.angelfairytale;

import android.os.Bundle;
import android.util.Log;

import com.garreren.godhelp.GodHelp;
import com.garreren.jni.GarrerenJNIHelper;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.yeshen.PayAdapter;
import com.quicksdk.apiadapter.yeshen.SdkAdapter;
import com.quicksdk.apiadapter.yeshen.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.sdk.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's main activity: fills GodHelp's account and pay hooks with the yeshen channel adapter.
 */
public class ShenXian extends GodHelp {

    private static final String TAG = "ShenXian";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "init success");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "init failed " + message);
            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Only the uid and token reach the native side, as a returnUidAndToken call; a
                // cancelled or failed login is just logged.
                GarrerenJNIHelper._returnUidAndToken(userInfo.getUID(), userInfo.getToken());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "login cancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "login failed " + message);
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // The native logout function gets an empty argument; ChannelTest expects this call
                // whether the game or the channel started the logout.
                GarrerenJNIHelper._excuteCFunc("logout", "");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "logout failed " + message);
            }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.d(TAG, "pay success " + sdkOrderID + " " + cpOrderID + " " + extrasParams);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d(TAG, "pay cancel " + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.e(TAG, "pay failed " + cpOrderID + " " + message);
            }
        });

        // Called last, after all four notifiers are set, because SdkAdapter$1 reports init through
        // QuickSDK's init notifier and skips the report when none is registered.
        SdkAdapter.getInstance().init(this);
    }

    @Override
    protected void sdkLogin() {
        UserAdapter.getInstance().login(this);
    }

    @Override
    protected void sdkLogout() {
        UserAdapter.getInstance().logout(this);
    }

    @Override
    public boolean isSupportLogout() {
        return true;
    }

    @Override
    protected void upInfo(String info) {
        try {
            HashMap map = new HashMap();
            // value() turns each entry into text with String.valueOf, so a numeric level of 10
            // arrives as "10".
            Utils.jsonToHashMap(new JSONObject(info), map);
            // The create flag is true only when isCreateRole reads as "true"; false, a missing key
            // or any other value gives false.
            UserAdapter.getInstance().setGameRoleInfo(this, roleInfo(map), "true".equals(value(map, "isCreateRole")));
        } catch (JSONException e) {
            // Bad JSON is printed and dropped, so no role report reaches the adapter.
            e.printStackTrace();
        }
    }

    @Override
    protected void sdkPay(String payinfo) {
        try {
            HashMap map = new HashMap();
            Utils.jsonToHashMap(new JSONObject(payinfo), map);
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(value(map, "cpOrderID"));
            orderInfo.setGoodsName(value(map, "goodsName"));
            // A missing amount reaches parseDouble as an empty string and throws
            // NumberFormatException, which is caught below, so no order is placed; an amount of 6
            // becomes 6.0.
            orderInfo.setAmount(Double.parseDouble(value(map, "amount")));
            orderInfo.setExtrasParams(value(map, "extrasParams"));
            // Role fields are read from the same JSON as the order, so a pay request carries
            // gameRoleID and the other role keys beside the order keys.
            PayAdapter.getInstance().pay(this, orderInfo, roleInfo(map));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static GameRoleInfo roleInfo(HashMap map) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setGameRoleID(value(map, "gameRoleID"));
        roleInfo.setGameRoleName(value(map, "gameRoleName"));
        roleInfo.setGameRoleLevel(value(map, "gameRoleLevel"));
        roleInfo.setServerID(value(map, "serverID"));
        roleInfo.setServerName(value(map, "serverName"));
        return roleInfo;
    }

    // A missing key reads as empty, which the adapter replaces with its placeholder.
    private static String value(HashMap map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
