/*
 * Callback for UserAdapter's create-role report: it only logs the returned status and message at
 * error level and notifies nothing.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnCreateRoleListener;

class UserAdapter$2 implements OnCreateRoleListener {
   final UserAdapter adapter;

   UserAdapter$2(UserAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void finish(NoxEvent<KSUserRoleEntity> event) {
      Log.e("channel.yeshen", "status=" + event.getStatus() + ";message=" + event.getMessage());
   }
}
