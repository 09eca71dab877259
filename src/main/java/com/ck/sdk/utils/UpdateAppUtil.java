/*
 * Decides whether update data announces a newer build: versionCode 2 against an installed 1 gives
 * true, while a missing key or any exception gives false.
 */
package com.ck.sdk.utils;

import android.content.Context;

import org.json.JSONObject;

public class UpdateAppUtil {

	/**
	 * 更新数据的versionCode高于已安装的版本时,有更新包
	 */
	public static boolean analysData(JSONObject data, Context context) {
		try {
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			return data.has("versionCode") && data.getInt("versionCode") > installed;
		} catch (Exception e) {
			LogUtil.i("UpdateAppUtil", "版本比较失败:" + e);
			return false;
		}
	}
}
