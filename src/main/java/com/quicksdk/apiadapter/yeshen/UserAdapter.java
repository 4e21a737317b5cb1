/*
 * User session adapter for the channel. login starts the channel login, and its callback fills
 * userInfo and loggedIn. Both logout and channel-started logouts land in finish, which clears that
 * state. setGameRoleInfo forwards role data, with loggedIn deciding whether entry into the game is
 * reported.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class UserAdapter implements OnLogoutListener, IUserAdapter {
   /**
    * Set by UserAdapter$1 on login success; cleared by login and by a successful logout.
    */
   boolean loggedIn;
   private final String tag = "channel.yeshen";
   /**
    * Current session user. It is null until a login succeeds and again after logout, and
    * getUserInfo returns it as is.
    */
   UserInfo userInfo = null;

   public static UserAdapter getInstance() {
      return UserAdapter$AdapterHolder.INSTANCE;
   }

   /**
    * Logout callback. A null event, status 0 and any status other than 1202 all clear userInfo and
    * loggedIn and report success.
    */
   @Override
   public void finish(NoxEvent<KSUserEntity> event) {
      if(event == null) {
         Log.d("channel.yeshen", "logout success,argo==null");
         this.userInfo = null;
         this.loggedIn = false;
         if(QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
         }
         return;
      }

      switch(event.getStatus()) {
      case 0:
      default:
         this.userInfo = null;
         this.loggedIn = false;
         Log.d("channel.yeshen", "logout success");
         if(QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
         }
         break;
      // Status 1202 keeps userInfo and loggedIn unchanged and passes the channel's message to
      // onFailed.
      case 1202:
         Log.d("channel.yeshen", "logout failed");
         if(QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(event.getMessage(), "");
         }
      }
   }

   @Override
   public UserInfo getUserInfo(Activity activity) {
      return this.userInfo;
   }

   @Override
   public void login(Activity activity) {
      Log.d("channel.yeshen", "login");
      // Cleared first so that a flag left from an earlier session cannot let setGameRoleInfo send
      // entry data before this login succeeds.
      this.loggedIn = false;
      NoxSDKPlatform.getInstance().noxLogin(new UserAdapter$1(this, activity));
   }

   @Override
   public void logout(Activity activity) {
      Log.d("channel.yeshen", "logout");
      // The adapter is its own logout listener, so the result comes back through finish.
      NoxSDKPlatform.getInstance().noxLogout(this);
   }

   @Override
   public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
      Log.d("channel.yeshen", "setGameRoleInfo");
      if(roleInfo == null) {
         Log.e("channel.yeshen", "roleInfo: empty");
      } else {
         String roleId = roleInfo.getGameRoleID();
         // Each empty or null field is replaced with the same fixed placeholder string, so the
         // channel entity never receives an empty value.
         if(TextUtils.isEmpty(roleId)) {
            roleId = "\u03b4\u05aa";
         }

         String roleName = roleInfo.getGameRoleName();
         if(TextUtils.isEmpty(roleName)) {
            roleName = "\u03b4\u05aa";
         }

         String roleLevel = roleInfo.getGameRoleLevel();
         if(TextUtils.isEmpty(roleLevel)) {
            roleLevel = "\u03b4\u05aa";
         }

         String serverId = roleInfo.getServerID();
         if(TextUtils.isEmpty(serverId)) {
            serverId = "\u03b4\u05aa";
         }

         String serverName = roleInfo.getServerName();
         if(TextUtils.isEmpty(serverName)) {
            serverName = "\u03b4\u05aa";
         }

         KSUserRoleEntity roleEntity = new KSUserRoleEntity();
         roleEntity.setRoleId(roleId);
         roleEntity.setRoleName(roleName);
         // The game's role level is sent as the channel's role grade.
         roleEntity.setRoleGrade(roleLevel);
         roleEntity.setServerId(serverId);
         roleEntity.setServerName(serverName);
         // Creation is reported even when loggedIn is false, while entry is reported only while
         // loggedIn. With both false, nothing is sent and no callback fires.
         if(isCreateRole) {
            NoxSDKPlatform.getInstance().noxCreateRole(roleEntity, new UserAdapter$2(this));
         } else if(this.loggedIn) {
            NoxSDKPlatform.getInstance().noxEntryGame(roleEntity, new UserAdapter$3(this));
         }
      }

   }
}
