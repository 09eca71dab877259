/*
 * Contract that a channel SDK implements: initialise with the Activity, config and extra JSON,
 * then log in, pay, submit role data, show more games, and exit through a listener.
 */
package com.ck.sdk.interfaces;

import android.app.Activity;

import com.ck.sdk.PayParams;
import com.ck.sdk.SDKParams;
import com.ck.sdk.bean.UserExtraData;

import org.json.JSONObject;

/**
 * 渠道SDK的统一接口
 */
public interface ICKSDK {

	public void moreGame();

	public void pay(PayParams payParams);

	public void initSDK(Activity activity, SDKParams params, JSONObject data);

	public void login();

	public void submitExtraData(UserExtraData userExtraData);

	public void exit(ExitIAPListener iapListener);
}
