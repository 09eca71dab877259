/*
 * Immutable pair of target URL and JSON body; PostHttp sends the body's text as the POST payload.
 */
package com.ck.sdk.bean;

import org.json.JSONObject;

/**
 * 一次服务器请求:地址和参数
 */
public class RequestBean {

	private String url;
	private JSONObject params;

	public RequestBean(String url, JSONObject params) {
		this.url = url;
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public JSONObject getParams() {
		return params;
	}
}
