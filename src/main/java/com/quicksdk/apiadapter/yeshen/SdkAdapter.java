/*
 * Channel-level lifecycle adapter for QuickSDK. init reads the app id and key from AppConfig,
 * starts the channel SDK with SdkAdapter$1 as its callback, and hooks UserAdapter in as the logout
 * listener. Exit, update check and version queries are answered locally.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

public class SdkAdapter implements ISdkAdapter {
   boolean inited;
   private final String tag = "channel.yeshen";

   /**
    * Returns the INSTANCE held by SdkAdapter$AdapterHolder, so every caller shares one inited
    * flag.
    */
   public static SdkAdapter getInstance() {
      return SdkAdapter$AdapterHolder.INSTANCE;
   }

   @Override
   public void checkUpdate(Activity activity) {
      Log.d("channel.yeshen", "checkUpdate");
   }

   @Override
   public void exit(Activity activity) {
      // Exit makes no channel call and reports success at once whenever an exit notifier is
      // registered.
      Log.d("channel.yeshen", "exit");
      Log.d("channel.yeshen", "exit success");
      if(QuickSDK.getInstance().getExitNotifier() != null) {
         QuickSDK.getInstance().getExitNotifier().onSuccess();
      }

   }

   @Override
   public String getChannelSdkVersion() {
      return "3.0";
   }

   @Override
   public String getSdkSubVersion() {
      return "9";
   }

   @Override
   public void init(Activity activity) {
      Log.d("channel.yeshen", "init");
      String appId = AppConfig.getInstance().getConfigValue("channel_app_id");
      String appKey = AppConfig.getInstance().getConfigValue("channel_app_key");
      // Both values must be non-empty. Otherwise the channel SDK is never initialised, inited
      // stays false and the init notifier gets onFailed with empty strings.
      if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
         KSAppEntity entity = new KSAppEntity();
         entity.setAppId(appId);
         entity.setAppKey(appKey);
         NoxSDKPlatform.init(entity, activity, new SdkAdapter$1(this));
         // Registering UserAdapter here means logouts started from the channel side also arrive in
         // UserAdapter.finish, which clears the session state.
         NoxSDKPlatform.getInstance().registerLogoutListener(UserAdapter.getInstance());
      } else {
         Log.e("channel.yeshen", "init error, appId or appkey is empty");
         if(QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed("", "");
         }
      }

   }

   /**
    * Reads the inited flag, which SdkAdapter$1 sets when the channel's init succeeds.
    */
   public boolean isInited() {
      return this.inited;
   }

   @Override
   public boolean isShowExitDialog() {
      return false;
   }
}
