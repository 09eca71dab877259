/*
 * Lazily created singleton that builds a channel plug-in by reflection from the class name stored
 * under CK_Plugin_ plus the type number, so type 2 reads CK_Plugin_2.
 */
package com.ck.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * 按配置CK_Plugin_<类型>创建渠道插件
 */
public class PluginFactory {

	private static PluginFactory instance;

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * 没有配置时返回null,CKUser/CKPay随之使用模拟功能
	 */
	public Object initPlugin(int type) {
		SDKParams params = CKSDK.getInstance().getSDKParams();
		String name = params == null ? null : params.getString("CK_Plugin_" + type);
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		try {
			// The class needs a public constructor that takes one Activity; it receives CKSDK's
			// context, so CKSDK.init must run first, and any reflection failure is logged and
			// yields null.
			return Class.forName(name).getConstructor(Activity.class).newInstance(CKSDK.getInstance().getContext());
		} catch (Exception e) {
			Log.e("CKSDK", "插件创建失败:" + name, e);
			return null;
		}
	}
}
