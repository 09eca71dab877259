/*
 * Payment plug-in built by PluginFactory with the game Activity; it passes each payment to the
 * UCSDK singleton.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.adapter.CKSDKAdapter;

/**
 * UC的支付插件
 */
public class UCPay extends CKSDKAdapter implements IPay {

	private Activity activity;

	public UCPay(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void pay(PayParams data) {
		UCSDK.getInstance().pay(activity, data);
	}
}
