// Stand-in for the game's native library: a Robolectric shadow of GarrerenJNIHelper's native
// methods. getConfig answers from native-config.properties; the calls back into the game log what
// they receive.
package com.garreren.shadow;

import android.util.Log;

import com.garreren.jni.GarrerenJNIHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these bodies in place of GarrerenJNIHelper's native methods, so tests need no
 * native library.
 */
@Implements(GarrerenJNIHelper.class)
public class ShadowGarrerenJNIHelper {

	private static final String TAG = "native";
	private static Properties config;

	@Implementation
	protected static synchronized String getConfig(String configkey) {
		if (config == null) {
			config = new Properties();
			try (InputStream in = ShadowGarrerenJNIHelper.class.getResourceAsStream("/native-config.properties")) {
				config.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config.getProperty(configkey);
	}

	@Implementation
	protected static void returnUidAndToken(String uid, String token) {
		Log.d(TAG, "returnUidAndToken " + uid + " " + token);
	}

	@Implementation
	protected static void returnChatContent(String content) {
		Log.d(TAG, "returnChatContent " + content);
	}

	@Implementation
	protected static void returnRoleName(String roleName) {
		Log.d(TAG, "returnRoleName " + roleName);
	}

	@Implementation
	protected static void returnLoginName(String loginName) {
		Log.d(TAG, "returnLoginName " + loginName);
	}

	@Implementation
	protected static void excuteCFunc(String eventname, String data) {
		Log.d(TAG, "excuteCFunc " + eventname + " " + data);
	}
}
