package com.garreren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garreren.jni.GarrerenJNIHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * Does the native game's part in tests: calls GarrerenJNIHelper's private senders as JNI does,
 * then runs the main looper so that the handler takes the message.
 */
public class Native {

	public static Object call(String name, Object... args) throws Exception {
		// Methods match by name and argument count only, so among overloads with equal counts the
		// first one found is used.
		for (Method method : GarrerenJNIHelper.class.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				// The receiver is null because the senders are static.
				Object result = method.invoke(null, args);
				// The senders post to the main looper, and idling runs the handler before the
				// result returns.
				shadowOf(Looper.getMainLooper()).idle();
				return result;
			}
		}
		throw new NoSuchMethodException(name);
	}

	// The messages logged under a tag: what a stand-in received.
	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
