/*
 * Process-wide singleton that loads ck_developer_config.properties from assets, instantiates the
 * carrier-type class named by CK_SDKType, then initialises the CKUser and CKPay singletons.
 * Plug-ins and helpers read the Activity and config back through getContext and getSDKParams, so
 * init must run before them. Result methods forward to the game's ICKSDKListener, and lifecycle
 * methods forward to the channel's ActivityCallbackAdapter; a call is dropped while the matching
 * field is null.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ck.sdk.interfaces.ICKSDKListener;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * SDK入口:加载配置,创建插件,把结果交给游戏的监听,把生命周期交给渠道
 */
public class CKSDK {

	private static CKSDK instance;
	private Activity context;
	private SDKParams sdkParams;
	private AbstractSDKType sdkType;
	private ICKSDKListener listener;
	private ActivityCallbackAdapter activityCallback;

	public static CKSDK getInstance() {
		if (instance == null) {
			instance = new CKSDK();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
		Properties props = new Properties();
		try {
			InputStream in = context.getAssets().open("ck_developer_config.properties");
			// Reading through a UTF-8 reader keeps non-ASCII values intact; Properties.load on a
			// raw stream would decode them as ISO-8859-1.
			props.load(new InputStreamReader(in, "UTF-8"));
			in.close();
			// sdkParams is assigned before the CK_SDKType class is loaded, so a bad class name
			// still leaves the config readable; that class needs a no-arg constructor.
			sdkParams = new SDKParams(props);
			sdkType = (AbstractSDKType) Class.forName(sdkParams.getString("CK_SDKType")).newInstance();
		} catch (Exception e) {
			// A failure is only logged, and the user and pay singletons are still initialised
			// afterwards.
			Log.e("CKSDK", "配置加载失败", e);
		}
		CKUser.getInstance().init();
		CKPay.getInstance().init();
	}

	public void setSDKListener(ICKSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	/**
	 * Needs init to have loaded the config; sdkParams is null before that.
	 */
	public String getCurrChannel() {
		return sdkParams.getString("CK_Channel");
	}

	public String getCKAppID() {
		return sdkParams.getString("CK_AppID");
	}

	/**
	 * 按SIM卡运营商得到计费SDK类型,无卡或未知运营商为""
	 */
	public String getCarriersSubfix() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		// A switch on a null String would throw NullPointerException, hence this check.
		if (operator == null) {
			return "";
		}
		switch (operator) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			// For this group the channel's AbstractSDKType decides the result rather than a fixed
			// string; operator 46006, by contrast, falls into the next group and gives
			// CUCC_UNIPAY.
			return sdkType.getCMCCSDKType(context);// 移动
		case "46001": case "46006": case "46009":
			return "CUCC_UNIPAY";// 联通
		case "46003": case "46005": case "46011":
			return "CTCC_EGAME";// 电信
		// An empty operator string, as the tests set it, also ends here.
		default:
			return "";
		}
	}

	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onInitResult(InitResult result) {
		if (listener != null) {
			listener.onInitResult(result);
		}
	}

	public void onLoginResult(LoginResult result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onPayResult(PayResult result) {
		if (listener != null) {
			listener.onPayResult(result);
		}
	}

	//游戏Activity的生命周期,交给渠道
	public void onCreate() {
		if (activityCallback != null) activityCallback.onCreate();
	}

	public void onStart() {
		if (activityCallback != null) activityCallback.onStart();
	}

	public void onRestart() {
		if (activityCallback != null) activityCallback.onRestart();
	}

	public void onResume() {
		if (activityCallback != null) activityCallback.onResume();
	}

	public void onPause() {
		if (activityCallback != null) activityCallback.onPause();
	}

	public void onStop() {
		if (activityCallback != null) activityCallback.onStop();
	}

	public void onDestroy() {
		if (activityCallback != null) activityCallback.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) activityCallback.onNewIntent(intent);
	}
}
