/*
 * Each call reopens the private SharedPreferences file ck_sdk; writes use commit, which saves
 * synchronously on the calling thread, and its boolean result is not checked.
 */
package com.ck.sdk.utils.files;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences文件ck_sdk的读写
 */
public class SPUtil {

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("ck_sdk", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		// defValue is returned when the key is absent.
		return sp(context).getString(key, defValue);
	}

	public static void setString(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	public static void setInt(Context context, String key, int value) {
		sp(context).edit().putInt(key, value).commit();
	}
}
