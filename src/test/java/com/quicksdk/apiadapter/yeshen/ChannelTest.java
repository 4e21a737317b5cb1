/*
 * Tests the yeshen channel adapters behind ShenXian against NoxSDKPlatform. The tests script its
 * answers with answerLogin and answerConsume, and its calls show up under its own log tag. Game
 * requests go through Native.call as native code would, while listener classes are also called
 * directly to reach each status. start() clears SdkAdapter's inited flag first because the flag
 * lives in a singleton, not in the activity.
 */
package com.quicksdk.apiadapter.yeshen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.garreren.Native;
import com.melnoto.angelfairytale.ShenXian;
import com.quicksdk.entity.OrderInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

   /**
    * The same platform instance the adapters get, so answers scripted here reach them.
    */
   private final NoxSDKPlatform nox = NoxSDKPlatform.getInstance();
   private ShenXian game;

   private void start() {
      SdkAdapter.getInstance().inited = false;
      game = Robolectric.buildActivity(ShenXian.class).setup().get();
   }

   private void login(String uid, String token) throws Exception {
      KSUserEntity user = new KSUserEntity();
      user.setUid(uid);
      user.setUserName("name-" + uid);
      user.setAccessToken(token);
      // Status 0 with a user entity is a successful login; the answer is scripted before wdjLogin
      // asks for it.
      nox.answerLogin(0, "ok", user);
      Native.call("wdjLogin");
   }

   @Test
   public void initMarksAdapterInited() {
      start();
      assertTrue(SdkAdapter.getInstance().isInited());
      assertEquals(Arrays.asList("init success"), Native.log("ShenXian"));
   }

   @Test
   public void initFailsOnEmptyConfigOrChannelError() {
      String pkg = RuntimeEnvironment.getApplication().getPackageName();
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
            .applicationInfo.metaData.putString("channel_app_key", "");
      start();
      assertFalse(SdkAdapter.getInstance().isInited());
      // A direct call with a non-zero status shows the channel's message passing through to the
      // notifier.
      new SdkAdapter$1(SdkAdapter.getInstance()).finish(new NoxEvent<KSAppEntity>(5, "bad key", null));
      assertEquals(Arrays.asList("init failed ", "init failed bad key"), Native.log("ShenXian"));
   }

   @Test
   public void loginHandsUidAndTokenToGame() throws Exception {
      start();
      login("u1", "t1");
      assertEquals(Arrays.asList("returnUidAndToken u1 t1"), Native.log("native"));
      // The adapter also keeps the user, so getUserInfo returns the logged-in uid.
      assertEquals("u1", UserAdapter.getInstance().getUserInfo(game).getUID());
   }

   @Test
   public void logoutFromGameOrChannelClearsUserAndTellsGame() throws Exception {
      start();
      login("u1", "t1");
      // A logout from the game side (wdjLoginOut) or from the channel (channelLogout) clears the
      // user and sends the game logout.
      Native.call("wdjLoginOut");
      assertNull(UserAdapter.getInstance().getUserInfo(game));
      login("u2", "t2");
      nox.channelLogout();
      assertNull(UserAdapter.getInstance().getUserInfo(game));
      assertEquals(Arrays.asList("returnUidAndToken u1 t1", "excuteCFunc logout ", "returnUidAndToken u2 t2",
            "excuteCFunc logout "), Native.log("native"));
   }

   @Test
   public void roleInfoCreatesRoleAndEntersGameOnlyWhenLoggedIn() throws Exception {
      start();
      // After a cancelled login, the create-role report still reaches the channel but the
      // enter-game report does not; the expected log has no entry for it before noxLogin 0.
      nox.answerLogin(1116, "cancel", null);
      Native.call("wdjLogin");
      String role = "\"gameRoleID\":\"r1\",\"gameRoleName\":\"仙\",\"gameRoleLevel\":10,\"serverID\":\"s1\",\"serverName\":\"一区\"";
      Native.call("upInfo", "{" + role + ",\"isCreateRole\":true}");
      Native.call("upInfo", "{" + role + ",\"isCreateRole\":false}");
      login("u1", "t1");
      // This report carries only gameRoleID, so the other four fields reach noxEntryGame as the
      // adapter's value for an empty string, which appears four times in the expected log.
      Native.call("upInfo", "{\"gameRoleID\":\"r1\",\"isCreateRole\":false}");
      assertEquals(Arrays.asList("init yeshen-app-id", "noxLogin 1116", "noxCreateRole r1 仙 10 s1 一区", "noxLogin 0",
            "noxEntryGame r1 \u03b4\u05aa \u03b4\u05aa \u03b4\u05aa \u03b4\u05aa"), Native.log("NoxSDKPlatform"));
   }

   @Test
   public void payConsumesOrderAndReportsSuccess() throws Exception {
      start();
      // A consume status of 0 makes PayAdapter$1 report success.
      nox.answerConsume(0, "ok");
      Native.call("wdjpay", "{\"cpOrderID\":\"cp1\",\"goodsName\":\"元宝\",\"amount\":6,\"extrasParams\":\"x\",\"gameRoleID\":\"r1\"}");
      String consume = Native.log("NoxSDKPlatform").get(1);
      // The channel's order id is generated, so it is read back from the second platform log line
      // before comparing; the amount 6 is logged as 6.0.
      String sdkOrderId = consume.split(" ")[1];
      assertEquals("noxConsume " + sdkOrderId + " 元宝 6.0", consume);
      // Success reports the generated id, the game's cpOrderID and extrasParams, in that order.
      assertEquals(Arrays.asList("init success", "pay success " + sdkOrderId + " cp1 x"), Native.log("ShenXian"));
   }

   @Test
   public void loginStatusesReachTheNotifier() {
      start();
      UserAdapter$1 listener = new UserAdapter$1(UserAdapter.getInstance(), game);
      // A null event fails with "noEvent" and status 0 without a user fails with "error:no
      // userEntity". Status 1002 fails with the event message, 1116 cancels, and other codes fail
      // with "not get message".
      listener.finish(null);
      listener.finish(new NoxEvent<KSUserEntity>(0, "ok", null));
      listener.finish(new NoxEvent<KSUserEntity>(1002, "timeout", null));
      listener.finish(new NoxEvent<KSUserEntity>(1116, "cancel", null));
      listener.finish(new NoxEvent<KSUserEntity>(7, "?", null));
      assertEquals(Arrays.asList("init success", "login failed noEvent", "login failed error:no userEntity",
            "login failed timeout", "login cancel", "login failed not get message"), Native.log("ShenXian"));
   }

   @Test
   public void failedLogoutKeepsUser() throws Exception {
      start();
      login("u1", "t1");
      // UserAdapter is itself the logout listener; status 1202 fails the logout with the event
      // message and keeps the user.
      UserAdapter.getInstance().finish(new NoxEvent<KSUserEntity>(1202, "busy", null));
      assertNotNull(UserAdapter.getInstance().getUserInfo(game));
      assertEquals(Arrays.asList("init success", "logout failed busy"), Native.log("ShenXian"));
   }

   @Test
   public void payStatusesReachTheNotifier() {
      start();
      OrderInfo order = new OrderInfo();
      order.setCpOrderID("cp1");
      PayAdapter$1 listener = new PayAdapter$1(PayAdapter.getInstance(), order, "sdk1");
      // A null event fails with "emptymsg", 1509 cancels, and other statuses fail with the event's
      // message; each report carries the cpOrderID.
      listener.finish(null);
      listener.finish(new NoxEvent<KSConsumeEntity>(1509, "cancel", null));
      listener.finish(new NoxEvent<KSConsumeEntity>(1, "unpaid", null));
      assertEquals(Arrays.asList("init success", "pay failed cp1 emptymsg", "pay cancel cp1", "pay failed cp1 unpaid"),
            Native.log("ShenXian"));
   }
}
