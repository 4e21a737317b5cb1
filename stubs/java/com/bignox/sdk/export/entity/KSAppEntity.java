// Stand-in for the Nox SDK's KSAppEntity: the app's channel id and key.
package com.bignox.sdk.export.entity;

public class KSAppEntity {
	private String appId;
	private String appKey;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
