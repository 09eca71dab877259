/*
 * Init outcome for the game's listener; the no-arg constructor leaves account switching false.
 */
package com.ck.sdk;

public class InitResult {

	private boolean supportSwitchAccount;

	public InitResult() {
	}

	public InitResult(boolean supportSwitchAccount) {
		this.supportSwitchAccount = supportSwitchAccount;
	}

	public boolean isSupportSwitchAccount() {
		return supportSwitchAccount;
	}
}
