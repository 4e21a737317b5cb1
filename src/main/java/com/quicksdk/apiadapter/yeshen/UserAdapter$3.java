/*
 * Callback for UserAdapter's entry-game report, which is sent only while logged in. It logs status
 * and message and reports nothing to QuickSDK.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnEntryListener;

class UserAdapter$3 implements OnEntryListener {
   final UserAdapter adapter;

   UserAdapter$3(UserAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void finish(NoxEvent<KSUserRoleEntity> event) {
      Log.e("channel.yeshen", "status=" + event.getStatus() + ";message=" + event.getMessage());
   }
}
