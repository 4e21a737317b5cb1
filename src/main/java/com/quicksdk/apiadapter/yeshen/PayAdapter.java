/*
 * Sends a QuickSDK order to the Nox channel as a consume request under a fresh order id from
 * Connect. The outcome is left to PayAdapter$1, which receives the adapter, the original order and
 * that id.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.net.Connect;

/**
 * Singleton that turns a QuickSDK order into a channel consume; PayAdapter$1 relays the result.
 */
public class PayAdapter implements IPayAdapter {

   public static PayAdapter getInstance() {
      return PayAdapter$AdapterHolder.INSTANCE;
   }

   @Override
   public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
      Log.d("channel.yeshen", "pay");
      // The channel sees this new id, not the game's cpOrderID; PayAdapter$1 holds both so that
      // the pay notifier can report them together.
      String orderId = Connect.getInstance().newOrderId();
      KSConsumeEntity entity = new KSConsumeEntity();
      entity.setOrderId(orderId);
      entity.setGoodsName(orderInfo.getGoodsName());
      entity.setAmount(orderInfo.getAmount());
      NoxSDKPlatform.getInstance().noxConsume(entity, new PayAdapter$1(this, orderInfo, orderId));
   }
}
