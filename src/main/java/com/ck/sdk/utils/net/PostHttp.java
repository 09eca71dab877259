/*
 * Sends JSON POST requests to the CK server and keeps the mobile pay SDK type it reports in
 * SharedPreferences under SDKtype. refreshCache builds its request through RequestParamUtil and
 * runs it on an HttpAsyncTask whose result handler writes the cache; getCacheSDKtype reads the
 * cache back.
 */
package com.ck.sdk.utils.net;

import android.content.Context;

import com.ck.sdk.Constants;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.files.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class PostHttp {

	/**
	 * 以JSON(UTF-8)POST参数,返回应答的内容
	 */
	public static String post(RequestBean bean) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(bean.getUrl()).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(bean.getParams().toString().getBytes("UTF-8"));
		out.close();
		// getInputStream throws IOException on an error status, and that exception reaches the
		// caller.
		InputStream in = conn.getInputStream();
		try {
			// The \A delimiter makes the whole reply a single token; an empty reply makes next
			// throw NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	/**
	 * 缓存的移动计费SDK类型
	 */
	public static String getCacheSDKtype(Context context) {
		return SPUtil.getString(context, "SDKtype", "");
	}

	/**
	 * 向CK服务器查询该运营商的计费SDK类型,成功时缓存
	 */
	public static void refreshCache(final Context context, String carriers) {
		JSONObject params = new JSONObject();
		try {
			params.put("carriers", carriers);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new HttpAsyncTask<JSONObject>(context) {
			@Override
			protected void onPostExecute(JSONObject result) {
				super.onPostExecute(result);
				// A missing resultCode counts as -1 and a failed request arrives as null, so
				// either case keeps the previous cache.
				if (result != null && result.optInt("resultCode", -1) >= 0) {
					JSONObject resultObj = result.optJSONObject("result");
					if (resultObj != null) {
						SPUtil.setString(context, "SDKtype", resultObj.optString("sdkType"));
					}
				}
			}
		}.execute(RequestParamUtil.getRequestBean(Constants.getPayWayUlrSuffix(), params));
	}
}
