// Stand-in for the Nox SDK's KSUserEntity: the signed-in channel user.
package com.bignox.sdk.export.entity;

public class KSUserEntity {
	private String uid;
	private String userName;
	private String accessToken;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
