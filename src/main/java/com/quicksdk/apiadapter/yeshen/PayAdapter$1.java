/*
 * Receives the channel's consume result for one purchase and forwards it to QuickSDK's pay
 * notifier as success, cancel or failure. The order info and order id are fixed at construction,
 * so each instance serves a single order.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.OrderInfo;

class PayAdapter$1 implements OnConsumeListener {
   final PayAdapter adapter;
   private final OrderInfo orderInfo;
   /**
    * Order id passed to the notifier only on success, next to the CP order id taken from
    * orderInfo.
    */
   private final String orderId;

   PayAdapter$1(PayAdapter adapter, OrderInfo orderInfo, String orderId) {
      this.adapter = adapter;
      this.orderInfo = orderInfo;
      this.orderId = orderId;
   }

   @Override
   public void finish(NoxEvent<KSConsumeEntity> event) {
      // A null event counts as a failure with the fixed message emptymsg. Every outcome is dropped
      // silently when no pay notifier is registered.
      if(event == null) {
         Log.d("channel.yeshen", "pay failed;event=null");
         if(QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(this.orderInfo.getCpOrderID(), "emptymsg", "");
         }

      } else {
         switch(event.getStatus()) {
         case 0:
            Log.d("channel.yeshen", "pay success");
            if(QuickSDK.getInstance().getPayNotifier() != null) {
               QuickSDK.getInstance().getPayNotifier().onSuccess(this.orderId, this.orderInfo.getCpOrderID(), this.orderInfo.getExtrasParams());
            }
            break;
         // Status 1509 is reported as a cancel, carrying only the CP order id.
         case 1509:
            Log.d("channel.yeshen", "pay cancel");
            if(QuickSDK.getInstance().getPayNotifier() != null) {
               QuickSDK.getInstance().getPayNotifier().onCancel(this.orderInfo.getCpOrderID());
            }
            break;
         // Any status other than 0 and 1509 fails with the channel's own message text.
         default:
            Log.d("channel.yeshen", "pay failed;other");
            if(QuickSDK.getInstance().getPayNotifier() != null) {
               QuickSDK.getInstance().getPayNotifier().onFailed(this.orderInfo.getCpOrderID(), event.getMessage(), "");
            }
            break;
         }
      }
   }
}
