/*
 * Tests the daily reminders. The clock is set to a given time, ShenXian schedules its alarms, and
 * every scheduled alarm is fired at once. Only the receiver whose time matches the clock to the
 * second posts, so one firing shows which receiver posted and what it posted.
 */
package com.garreren.pushReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.garreren.godhelp.GodHelp;
import com.melnoto.angelfairytale.ShenXian;
import com.melnoto.angelfairytale1.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private final Context app = RuntimeEnvironment.getApplication();

	// Fires both daily alarms that the main activity sets, with the clock at the given time today.
	private ShadowNotificationManager fireAlarmsAt(int hour, int minute, int second) throws Exception {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.HOUR_OF_DAY, hour);
		time.set(Calendar.MINUTE, minute);
		time.set(Calendar.SECOND, second);
		time.set(Calendar.MILLISECOND, 0);
		// The assertion fails the test if the clock could not be set.
		assertTrue(SystemClock.setCurrentTimeMillis(time.getTimeInMillis()));
		Robolectric.buildActivity(ShenXian.class).setup();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
			// Sends both PendingIntents whatever their trigger time, so the clock, not the
			// schedule, decides what gets posted.
			alarm.operation.send();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void noonAlarmPostsReminderThatOpensTheGame() throws Exception {
		ShadowNotificationManager notifications = fireAlarmsAt(12, 0, 0);
		// At 12:00:00, exactly one of the two receivers posts.
		assertEquals(1, notifications.size());
		Notification noti = notifications.getNotification(0);
		assertEquals(R.drawable.icon, noti.getSmallIcon().getResId());
		assertEquals("王母娘娘的蟠桃已经熟透了，快来开吃吧!", noti.tickerText);
		assertEquals("神仙帮帮忙", noti.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("王母娘娘的蟠桃已经熟透了，快来开吃吧!", noti.extras.getCharSequence(Notification.EXTRA_TEXT));
		// Tapping the reminder opens GodHelp, not ShenXian.
		Intent tap = shadowOf(noti.contentIntent).getSavedIntent();
		assertEquals(GodHelp.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void eveningAlarmPostsReminderOne() throws Exception {
		ShadowNotificationManager notifications = fireAlarmsAt(18, 0, 0);
		assertEquals(1, notifications.size());
		// getNotification takes a notification id, not an index: the evening receiver posts under
		// id 1 and the noon one under id 0.
		assertEquals("神仙帮帮忙", notifications.getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE));
	}

	@Test
	public void alarmOneSecondLatePostsNothing() throws Exception {
		// One second past noon, neither receiver posts.
		assertEquals(0, fireAlarmsAt(12, 0, 1).size());
	}
}
