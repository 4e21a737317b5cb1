/*
 * Handles the Nox init answer for SdkAdapter. On success it sets the adapter's inited flag and
 * tells QuickSDK's init notifier; on failure it passes the event's message to that notifier.
 * Either report is skipped when no notifier is registered.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnInitListener;
import com.quicksdk.QuickSDK;

/**
 * Init callback. Status 0 marks the adapter inited; any other status fails with the channel's
 * message.
 */
class SdkAdapter$1 implements OnInitListener {
   final SdkAdapter adapter;

   SdkAdapter$1(SdkAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void finish(NoxEvent<KSAppEntity> event) {
      if(event.getStatus() == 0) {
         Log.d("channel.yeshen", "init success");
         // Set before the notifier runs, so a notifier that checks isInited() already sees true.
         this.adapter.inited = true;
         if(QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
         }
      } else {
         Log.d("channel.yeshen", "init failed");
         if(QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(event.getMessage(), "");
         }
      }

   }
}
