/*
 * Callbacks the game registers through CKSDK.setSDKListener; CKSDK forwards each result only while
 * such a listener is set.
 */
package com.ck.sdk.interfaces;

import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayResult;

/**
 * 游戏接收SDK结果的回调
 */
public interface ICKSDKListener {
	/**
	 * 失败等结果,code 5为登录,11为支付
	 */
	public void onResult(int code, String msg);

	public void onInitResult(InitResult result);

	public void onLoginResult(LoginResult result);

	public void onPayResult(PayResult result);
}
