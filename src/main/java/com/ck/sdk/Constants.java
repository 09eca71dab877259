/*
 * Holds integer codes for payment types, plugin types and online or offline game mode, plus the
 * fixed URL path suffixes for login, pay, pay-way and event requests.
 */
package com.ck.sdk;

public class Constants {
	public static final int PAYTYPE_EGAME = 101;  //电信支付方式
	public static final int PAYTYPE_CTE = 102;
	public static final int PAYTYPE_MM = 103;  //移动支付方式
	public static final int PAYTYPE_ANDGAME = 104;  //移动支付方式
	public static final int PAYTYPE_WX = 121;
	public static final int PAYTYPE_ALIPAY = 122;
	public static final int PAYTYPE_MIDAS = 123;
	public static final int PAYTYPE_UNIPAY = 105;
	
	public static final int PAYTYPE_YINLIAN = 124; // 银联卡支付方式
	/**
	 * UCSDK turns this code into a string to tag its pay-start and pay-success events.
	 */
	public static final int PAYTYPE_CHANNEL = 141;  // 渠道支付方式
	
	/**
	 * Plugin type codes run from 1 to 5, one per plugin kind.
	 */
	public static final int PLUGIN_TYPE_USER = 1;
	public static final int PLUGIN_TYPE_PAY = 2;
	public static final int PLUGIN_TYPE_PUSH = 3;
	public static final int PLUGIN_TYPE_SHARE = 4;
	public static final int PLUGIN_TYPE_UPDATE = 5;
	
	public static final int GAME_ONLINE = 1;  //在线支付
	public static final int  GAME_OFFLINE = 0;  //离线支付
	
	/**
	 * Each getter returns a fixed path that begins with a slash and has no host part.
	 */
	public static String getloginAuthSuffix(){
		return "/ck/online/app/login";
	}
	public static String getPayParamSuffix(){
		return "/ck/online/app/pay";
	}
	public static String getPayWayUlrSuffix(){
		return "/ck/app/paymentway/payway";
	}
	public static String getEventUlrSuffix(){
		return "/event";
	}
}
