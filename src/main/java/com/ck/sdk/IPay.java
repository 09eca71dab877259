/*
 * Payment plug-in contract: a single call that starts paying for the given product.
 */
package com.ck.sdk;

public interface IPay {
	/**
	 * 支付
	 */
	public void pay(PayParams data);
}
