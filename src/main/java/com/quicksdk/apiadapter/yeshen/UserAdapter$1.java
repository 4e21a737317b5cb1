/*
 * Handles the result of the channel login started by UserAdapter.login. On status 0 with a user
 * entity, it builds a UserInfo in the adapter, hands it to Connect.login with the login notifier,
 * and marks the adapter logged in. Every other outcome, including a null event or a missing
 * entity, goes to the login notifier as a failure or cancel and leaves userInfo and loggedIn as
 * they were.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

class UserAdapter$1 implements OnLoginListener {
   final UserAdapter adapter;
   /**
    * Activity from the login call, passed on to Connect.login.
    */
   private final Activity activity;

   UserAdapter$1(UserAdapter adapter, Activity activity) {
      this.adapter = adapter;
      this.activity = activity;
   }

   @Override
   public void finish(NoxEvent<KSUserEntity> event) {
      if(event == null) {
         if(QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed("noEvent", "");
         }

         Log.e("channel.yeshen", "login error:event is empty");
      } else {
         switch(event.getStatus()) {
         case 0:
            Log.d("channel.yeshen", "login success");
            KSUserEntity userEntity = event.getObject();
            if(userEntity != null) {
               // A fresh UserInfo replaces any earlier one; the channel's access token becomes its
               // token.
               this.adapter.userInfo = new UserInfo();
               this.adapter.userInfo.setUID(userEntity.getUid());
               this.adapter.userInfo.setUserName(userEntity.getUserName());
               this.adapter.userInfo.setToken(userEntity.getAccessToken());
               // This branch never reports success to the notifier itself; it hands the notifier
               // to Connect.login instead.
               Connect.getInstance().login(this.activity, this.adapter.userInfo, QuickSDK.getInstance().getLoginNotifier());
               // Set only once a user entity arrives; setGameRoleInfo needs it true before it
               // sends entry-game data.
               this.adapter.loggedIn = true;
            } else {
               Log.d("channel.yeshen", "login failed;userEntity = null");
               if(QuickSDK.getInstance().getLoginNotifier() != null) {
                  QuickSDK.getInstance().getLoginNotifier().onFailed("error:no userEntity", "");
               }
            }
            break;
         // Statuses 1001 to 1003 fail with the channel's message. Status 1116 is a cancel, and any
         // other status fails with a fixed text.
         case 1001:
         case 1002:
         case 1003:
            Log.d("channel.yeshen", "login failed;network error");
            if(QuickSDK.getInstance().getLoginNotifier() != null) {
               QuickSDK.getInstance().getLoginNotifier().onFailed(event.getMessage(), "");
            }
            break;
         case 1116:
            Log.d("channel.yeshen", "login cancel");
            if(QuickSDK.getInstance().getLoginNotifier() != null) {
               QuickSDK.getInstance().getLoginNotifier().onCancel();
            }
            break;
         default:
            Log.d("channel.yeshen", "login failed;not get message");
            if(QuickSDK.getInstance().getLoginNotifier() != null) {
               QuickSDK.getInstance().getLoginNotifier().onFailed("not get message", "");
            }
         }
      }

   }
}
