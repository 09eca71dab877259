/*
 * Defaults for IUser: login with custom data ignores that data and calls the no-arg login, music
 * reports enabled, showAccountCenter returns false, and the other account hooks do nothing.
 */
package com.ck.sdk;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.interfaces.IUser;

/**
 * 用户插件的适配器,渠道需要时自行覆盖
 */
public abstract class CKUserAdapter extends CKSDKAdapter implements IUser {

	@Override
	public void login(String customData) {
		login();
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public boolean showAccountCenter() {
		return false;
	}

	@Override
	public void logout() {
	}

	@Override
	public void switchLogin() {
	}

	@Override
	public void realNameRegister() {
	}

	@Override
	public void queryAntiAddiction() {
	}
}
