/*
 * Login outcome handed to the game's listener; the four values are fixed by the constructor, in
 * the order userID, token, channel, appID, and have no setters.
 */
package com.ck.sdk;

public class LoginResult {

	private String userID;
	private String token;
	private String channel;
	private String appID;

	public LoginResult(String userID, String token, String channel, String appID) {
		this.userID = userID;
		this.token = token;
		this.channel = channel;
		this.appID = appID;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}

	public String getChannel() {
		return channel;
	}

	public String getAppID() {
		return appID;
	}
}
