// Stand-in for QuickSDK's configuration reader: values come from the manifest's <meta-data>.
package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppConfig {

	private static final AppConfig INSTANCE = new AppConfig();

	private Context context;

	public static AppConfig getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		this.context = context;
	}

	// Null when the manifest has no such entry.
	public String getConfigValue(String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
