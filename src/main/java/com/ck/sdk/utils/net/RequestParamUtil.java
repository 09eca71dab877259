/*
 * Builds requests for the CK server: the URL is CK_ServerUrl plus a path suffix, and the body
 * gains appId and channel from the loaded config.
 */
package com.ck.sdk.utils.net;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.bean.RequestBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamUtil {

	/**
	 * 渠道登录结果加上appId和channel,发往CK服务器验证
	 */
	public static RequestBean getLoginRequesBeanV1(JSONObject loginResult) {
		return getRequestBean(Constants.getloginAuthSuffix(), loginResult);
	}

	/**
	 * CK_ServerUrl加上路径,参数加上appId和channel
	 */
	static RequestBean getRequestBean(String suffix, JSONObject params) {
		try {
			// The caller's JSONObject is modified in place, not copied.
			params.put("appId", CKSDK.getInstance().getCKAppID());
			params.put("channel", CKSDK.getInstance().getCurrChannel());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new RequestBean(CKSDK.getInstance().getSDKParams().getString("CK_ServerUrl") + suffix, params);
	}
}
