/*
 * Robolectric tests of GodHelp's behaviour as ShenXian inherits it: start-up tracking, the wake
 * lock and daily alarms, the name and chat input dialogs, the in-game web view, the pop-up page
 * and the warning dialog. Each test drives the activity as the native game would, through
 * Native.call on the bridge's private senders. It then checks what reached the native side or a
 * tracker by reading the log tags those calls write to.
 */
package com.garreren.godhelp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.garreren.Native;
import com.garreren.popup.PopUp;
import com.garreren.pushReceiver.OneReceiver;
import com.garreren.pushReceiver.TwoReceiver;
import com.melnoto.angelfairytale.ShenXian;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GodHelpTest {

	/**
	 * JUnit makes a new test instance for each test, so every test starts from its own created,
	 * started and resumed ShenXian.
	 */
	private ShenXian game = Robolectric.buildActivity(ShenXian.class).setup().get();

	private FrameLayout gameFrame() {
		// The game's frame is the first child of the content view; web views are added to this
		// frame and removed from it on close.
		return (FrameLayout) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	private EditText latestInput() {
		// Each input dialog's view is its EditText, so the latest dialog's view is the box just
		// shown.
		return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles the main looper so that work posted by the click runs before the test reads the
		// native log.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startInitsTrackingHoldsWakeLockAndSetsDailyAlarmsOnce() throws Exception {
		// Start-up logs the GA init with its app id and channel, then onResume with the activity's
		// simple name; the CPA tracker logs only its init.
		assertEquals(Arrays.asList("init TD-GA-PLACEHOLDER yeshen", "onResume ShenXian"), Native.log("TalkingDataGA"));
		assertEquals(Arrays.asList("init TD-CPA-PLACEHOLDER yeshen"), Native.log("TalkingDataAppCpa"));

		// A second activity shows that the wake lock follows the lifecycle: it is held while
		// resumed, released on pause and held again on resume.
		ActivityController<ShenXian> again = Robolectric.buildActivity(ShenXian.class).setup();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		again.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		again.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		AlarmManager am = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
		// Two alarms remain after two activities have started, one for each receiver.
		assertEquals(2, alarms.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// The alarm with ALARM_ACTION goes to OneReceiver at 12:00; the other goes to
			// TwoReceiver at 18:00.
			boolean noon = intent.getAction().equals("ALARM_ACTION");
			assertEquals((noon ? OneReceiver.class : TwoReceiver.class).getName(), intent.getComponent().getClassName());
			Calendar today = Calendar.getInstance();
			today.set(Calendar.HOUR_OF_DAY, noon ? 12 : 18);
			today.set(Calendar.MINUTE, 0);
			today.set(Calendar.SECOND, 0);
			// A time already past today moves to tomorrow. At 13:30 the noon alarm is expected at
			// 12:00 the next day, while the 18:00 one stays today.
			if (today.getTimeInMillis() <= System.currentTimeMillis()) {
				today.add(Calendar.DAY_OF_MONTH, 1);
			}
			// Compared in whole seconds because the expected Calendar keeps the current
			// milliseconds.
			assertEquals(today.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
			assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
			// The repeat interval is one day, 86,400,000 ms.
			assertEquals(24 * 60 * 60 * 1000, alarm.interval);
		}
	}

	@Test
	public void roleNameDialogHandsCappedNameToGame() throws Exception {
		Native.call("androidRoleName");
		assertEquals("请取一个响亮的仙名", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		EditText input = latestInput();
		// The input asks for capitals, and the name is capped at six characters: "ABCDEFGH"
		// reaches the game as "ABCDEF".
		assertTrue((input.getInputType() & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0);
		input.setText("ABCDEFGH");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("returnRoleName ABCDEF"), Native.log("native"));
	}

	@Test
	public void chatAndLoginDialogsAreCappedByTheGameAndEachHandsItsOwnInput() throws Exception {
		// The argument is the game's length cap. Chat allows 4, so "hello" becomes "hell"; login
		// allows 3, so "player" becomes "pla".
		Native.call("androidChat", 4);
		AlertDialog chat = ShadowAlertDialog.getLatestAlertDialog();
		latestInput().setText("hello");
		Native.call("androidLogin", 3);
		latestInput().setText("player");
		click(AlertDialog.BUTTON_POSITIVE);
		// The chat dialog is still open under the login one and is confirmed second, so the log
		// order shows that each dialog keeps its own input box.
		chat.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("returnLoginName pla", "returnChatContent hell"), Native.log("native"));
	}

	@Test
	public void emptyOrCancelledInputHandsNothing() throws Exception {
		Native.call("androidRoleName");
		// An empty name and a cancelled chat both leave the native log empty.
		click(AlertDialog.BUTTON_POSITIVE);
		Native.call("androidChat", 10);
		latestInput().setText("hello");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Collections.emptyList(), Native.log("native"));
	}

	@Test
	public void webViewShowsUrlOverGameKeepsHttpLinksAndCloses() throws Exception {
		Native.call("excuteJaveFunc", "openWebU", "http://example.com/notice");
		WebView web = (WebView) gameFrame().getChildAt(0);
		// A URL from openWebU loads in a web view placed over the game as the frame's first child.
		assertEquals("http://example.com/notice", shadowOf(web).getLastLoadedUrl());

		Native.call("excuteJaveFunc", "openWebH", "<p>second</p>");
		// While a web view is open, a second openWebH is ignored: the frame keeps one child and no
		// HTML is loaded.
		assertEquals(1, gameFrame().getChildCount());
		assertEquals(null, shadowOf(web).getLastLoadDataWithBaseURL());

		// http and https links load in the same view; other schemes, such as market:, return true
		// and open through an ACTION_VIEW intent.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next");
		assertEquals("https://example.com/next", shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
		Intent out = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		assertEquals("market://details?id=x", out.getDataString());

		// The close button sits inside the web view and removes it from the frame.
		Button close = (Button) web.getChildAt(0);
		assertEquals("关闭", close.getText());
		close.performClick();
		assertEquals(0, gameFrame().getChildCount());

		// After the close, openWebH works again and loads its HTML with loadDataWithBaseURL.
		Native.call("excuteJaveFunc", "openWebH", "<p>notice</p>");
		WebView html = (WebView) gameFrame().getChildAt(0);
		assertEquals("<p>notice</p>", shadowOf(html).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void popUpPausesGameAndStartsPopUpWithUrlAndData() throws Exception {
		Native.call("popUp", "http://example.com/pay", "type=1");
		Intent next = null;
		// The handler starts PopUp from a thread of its own.
		for (int i = 0; i < 500 && next == null; i++) {
			// Polls every 10 ms for up to 500 tries, about five seconds, until the start is
			// recorded.
			Thread.sleep(10);
			next = shadowOf(game).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(PopUp.class.getName(), next.getComponent().getClassName());
		// PopUp receives the url and post data as a two-element string array under "popup".
		assertArrayEquals(new String[] {"http://example.com/pay", "type=1"}, next.getStringArrayExtra("popup"));
		// Opening the pop-up pauses the game, which releases its wake lock.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void warningShowsTitleAndText() throws Exception {
		Native.call("showWarring", "提示", "网络已断开");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("网络已断开", shadowOf(dialog).getMessage());
		// showWarring shows the given title and message with a positive button labelled 确定.
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}
}
