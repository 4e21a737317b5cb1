/*
 * Posts a notification that opens GodHelp when tapped, but only if the broadcast arrives exactly
 * at 12:00:00.
 */
package com.garreren.pushReceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garreren.godhelp.GodHelp;

import java.util.Calendar;
import java.util.Locale;

public class OneReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// Locale.CHINA sets only the calendar's locale; hours are still read in the device's
		// default time zone.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTimeInMillis(System.currentTimeMillis());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		// The match is to the second, so a broadcast at 12:00:01 produces nothing.
		if (hour==12 && min==00 && second==00) {
			createNoti(context, intent);
		}
	}
	
	
	private void createNoti(Context context, Intent intent){
		// 通知显示
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification noti = new Notification();
		noti.icon = com.melnoto.angelfairytale1.R.drawable.icon;
		noti.tickerText = "王母娘娘的蟠桃已经熟透了，快来开吃吧!";
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		noti.flags = Notification.FLAG_AUTO_CANCEL;

		Intent launchIntent = new Intent("android.intent.action.MAIN");
		launchIntent.setClass(context, GodHelp.class);
		launchIntent.addCategory("android.intent.category.LAUNCHER");
		// NEW_TASK is required because a receiver context is not an activity; RESET_TASK_IF_NEEDED
		// brings an existing game task forward, as a launcher start would.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pIntent = PendingIntent.getActivity(context, 0,
				launchIntent, 0);

		Context mContext = context.getApplicationContext();
		// recoverBuilder copies the icon, ticker and flags from the bare Notification into a
		// builder, which then adds the title, text and launch intent.
		noti = Notification.Builder.recoverBuilder(mContext, noti).setContentTitle("神仙帮帮忙").setContentText("王母娘娘的蟠桃已经熟透了，快来开吃吧!").setContentIntent(pIntent).build();
		// Id 0 is reused, so each new notice replaces the previous one instead of stacking.
		notificationManager.cancel(0);
		notificationManager.notify(0, noti);
	}
}
