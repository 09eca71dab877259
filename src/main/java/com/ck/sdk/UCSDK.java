/*
 * Bridges the game to the UC game and pay SDKs through one lazily created instance. initSDK stores
 * the activity, reads the app id, key and name from SDKParams, loads the goods table for the
 * current carrier suffix, forwards activity lifecycle events to UC and starts UC init. pay looks
 * up the product id in the goods table, builds an Intent with app name, amount and pay code for
 * SDKCore.pay, records pay events and reports each outcome to CKSDK. initSDK must run before pay
 * or exit, because both use mContext and the tables it fills.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.XMLParserUtil;

import java.util.HashMap;

public class UCSDK {

	private static UCSDK instance;
	private Activity mContext;
	private String appID;
	private String appKey;
	private String appName;
	/**
	 * Goods table keyed by product id; each entry maps field names such as XMLParserUtil.PAYCODE
	 * to their values.
	 */
	private HashMap<String, HashMap<String, String>> goodsHashMap = new HashMap<String, HashMap<String, String>>();
	/**
	 * Filled only for China Mobile, from CMCC_ANDGAME; pay copies it into goodsHashMap when the
	 * suffix is CMCC_ANDGAME.
	 */
	private HashMap<String, HashMap<String, String>> goodsHashMapAndGame = new HashMap<String, HashMap<String, String>>();

	public static UCSDK getInstance() {
		if (instance == null) {
			instance = new UCSDK();
		}
		return instance;
	}
	
	public void initSDK(Activity context, SDKParams params) {
		LogUtil.iT("CKSDK.getInstance().getCarriersSubfix()=="
				, CKSDK.getInstance().getCarriersSubfix());
		mContext = context;// 初始化mContext
		parseSDKParams(params);// 初始化参数
		// China Mobile loads both tables so pay can choose by suffix, and any other carrier loads
		// only the table named by its own suffix.
		if(isChinaMobile()){
			goodsHashMapAndGame = XMLParserUtil.loadCKPayGoods("CMCC_ANDGAME");
			goodsHashMap = XMLParserUtil.loadCKPayGoods("CMCC_MM");
		}else{
			goodsHashMap = XMLParserUtil.loadCKPayGoods(CKSDK.getInstance()
					.getCarriersSubfix());
		}
		setActivityCallback();
		initUCSdk();
	}
	
	private boolean isChinaMobile(){
		// Calls equals on the suffix, so a null suffix throws NullPointerException here.
		return (CKSDK.getInstance().getCarriersSubfix().equals("CMCC_ANDGAME"))
				|| (CKSDK.getInstance().getCarriersSubfix().equals("CMCC_MM"));
	}
	
	private void initUCSdk(){
		// Type 100 logs and reports an InitResult to CKSDK, type 101 logs and sets the response
		// message to "00", and errors are only logged.
		SDKCallbackListener initListener = new SDKCallbackListener() {
            @Override
            public void onSuccessful(int status, Response response) {
            	if(response.getType() == 100){//初始化
					LogUtil.iT("response.getStatus()", response.getStatus());
					LogUtil.iT("response.response.getMessage()",
							response.getMessage());
					CKSDK.getInstance().onInitResult(new InitResult(false));
				}else if(response.getType() == 101){
					LogUtil.iT("setCallback status", status + "");
					LogUtil.iT("setCallback response.getMessage()",
							response.getMessage() + "");
					response.setMessage("00");
				}
            }
            @Override
            public void onErrorResponse(SDKError error) {
            	LogUtil.iT("error", error.getMessage());
            }
        };
        // The key-0 listener below only logs what it receives, because its switch has no case but
        // default.
        UCGameSdk.defaultSdk().setCallback(1, initListener);
        
        UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {
			@Override
			public void callback(int statuscode, String msg) {
				LogUtil.iT("statuscode", statuscode+"");
				LogUtil.iT("msg", msg+"");
				switch (statuscode) {
				
				default:
					return;
				}
			}
		});
        // An init exception is logged like UC's own init error.
        try {
			// 此处填写接入方在UC开放平台申请的应用标识参数
			Bundle payInitData = new Bundle();
			LogUtil.iT("appID",appID);
			// These values come from parseSDKParams, so they are null if no params were ever
			// given.
			payInitData.putString("app_id", appID);
			payInitData.putString("app_key", appKey);
			UCGameSdk.defaultSdk().init(mContext, payInitData);
		} catch (Exception e) {
			LogUtil.iT("error", e.getMessage());
		}
	}
	
	public void pay(Activity context, PayParams payParams) {
		try {
			LogUtil.iT("params.getProductId()",payParams.getProductId());
			// When the suffix is CMCC_ANDGAME, goodsHashMap is replaced by the AndGame table and
			// keeps it for later calls.
			if(isChinaMobile() && CKSDK.getInstance().getCarriersSubfix().equals("CMCC_ANDGAME")){
				goodsHashMap = goodsHashMapAndGame;
			}
			LogUtil.iT("getGoodInfo",goodsHashMap.toString());
			HashMap<String, String> good = getGoodInfo(payParams.getProductId());
			// An unknown product id gives code 11 with a message that the product has no billing
			// data, and no pay call is made.
			if (good == null) {
				CKSDK.getInstance().onResult(
						11, "该商品没有计费点配置数据");
			} else {
				Intent data = new Intent();
				data.putExtra("app_name", appName);
				// The price is divided by 100.0 and sent as text, so 600 becomes "6.0".
				double amount = payParams.getPrice() / 100.0;
				data.putExtra("order_amount", amount+"");
				data.putExtra("product_name", payParams.getProductName());
				String payCode = good.get(XMLParserUtil.PAYCODE);
				LogUtil.iT("payCode",payCode);
				LogUtil.iT("AMOUNT",amount);
				LogUtil.iT("getProductName", payParams.getProductName());
				LogUtil.iT("AMOUNT",amount);
				data.putExtra("pay_code",payCode);
				try {
					// parseLong throws on a non-numeric product id; the catch sends it to CKSDK as code 11.
					CkEventTool.setPayStart(Constants.PAYTYPE_CHANNEL + "",Long.parseLong(payParams.getProductId()), 1);
					SDKCore.pay(mContext, data,
							new SDKCallbackListener() {
						        @Override
						        public void onSuccessful(int status, Response response) {
						        	LogUtil.iT("SDKCore.pay status", status + "");
									LogUtil.iT("SDKCore.pay response.getMessage()",
											response.getMessage() + "");
									LogUtil.iT(
											"SDKCore.pay.response.getType()",
											response.getType() + "");
									// Only type 101 counts as success; type 100 does nothing.
									if(response.getType() == 100){

									}else if(response.getType() == 101){
										response.setMessage("00");
										// This parse cannot fail, because the same id already
										// parsed for setPayStart before the pay call.
										CkEventTool.setPaySuccess(Constants.PAYTYPE_CHANNEL + "",
												Long.parseLong(payParams.getProductId()), 1);
										PayResult order = new PayResult();
										// 需要计费的商品的ID
										order.setProductID(payParams.getProductId());
										// 需要计费的商品名称
										order.setProductName(payParams.getProductName());
										CKSDK.getInstance().onPayResult(order);
									}
						        }
						        @Override
						        public void onErrorResponse(SDKError error) {
						        	String errorMsg = error.getMessage();
						        	LogUtil.iT("errorMsg", errorMsg);
									LogUtil.iT("error.getCode()", error.getCode()
											+ "");
									if (TextUtils.isEmpty(errorMsg)) {
									}
									// Every SDK error, with or without a message, goes to CKSDK as
									// code 11 with the SDK's own message.
									CKSDK.getInstance().onResult(
											11,
											error.getMessage());
						        }
						    });
				} catch (Exception e) {
					e.printStackTrace();
					CKSDK.getInstance().onResult(11, e.getMessage());
				}
			}
		} catch (Exception e) {
			// Failures outside the inner block, such as a null payParams, are also reported as
			// code 11.
			e.printStackTrace();
			CKSDK.getInstance().onResult(11, e.getMessage());
		}
		
	}
	
	public void exit(final ExitIAPListener exitIAPListener) {
		UCGameSdk.defaultSdk().exit(mContext, new UCCallbackListener<String>() {
            @Override
            public void callback(int statuscode, String data) {

                // Status 10 ends the exit through onFinish; any other status calls onCancle.
                if (10 == statuscode) {
                	exitIAPListener.onFinish();
                } else {
                	exitIAPListener.onCancle();
                }
            }
        });
	}

	private HashMap<String, String> getGoodInfo(String productId) {
		// Returns null for an absent id, and pay turns that into the missing-goods result.
		if (goodsHashMap.containsKey(productId)) {
			return goodsHashMap.get(productId);
		} else {
			return null;
		}
	}
	
	private void parseSDKParams(SDKParams params) {
		// Null params leave the three fields unchanged, which is null on first use.
		if (params != null) {
			appID = params.getString("AppID");
			appKey = params.getString("AppKey");
			appName = params.getString("appName");
		}
	}
	
	private void setActivityCallback(){
		// Each override runs the adapter's default first, then passes the matching lifecycle
		// constant to UCGameSdk with the activity stored in initSDK.
		CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			public void onCreate() {
				super.onCreate();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_CREATE);
			}
			
			public void onStart() {
				super.onStart();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_START);
			}
			public void onRestart() {
				super.onRestart();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_RESTART);
			}
			public void onResume() {
				super.onResume();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_RESUME);
			}
			public void onPause() {
				super.onPause();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_PAUSE);
			}
			public void onStop() {
				super.onStop();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_STOP);
			}
			public void onDestroy() {
				super.onDestroy();
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_DESTROY);
			}
			
			public void onNewIntent(Intent newIntent) {
				super.onNewIntent(newIntent);
				UCGameSdk.defaultSdk().lifeCycle(mContext, ActivityLifeCycle.LIFE_ON_NEW_INTENT);
			}
		});
	}

}
