/*
 * Routes game payment requests to a channel pay plugin through a single shared instance. init must
 * run first to look up the plugin; pay then runs on the UI thread of the CKSDK activity. With a
 * plugin, payment goes ahead only when no stored update is pending; without one, a test dialog
 * lets the tester trigger a success or failure callback by hand.
 */
package com.ck.sdk.plugin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.IPay;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.PluginFactory;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.UpdateAppUtil;
import com.ck.sdk.utils.files.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付相关的实现
 *
 */
public class CKPay {
	
	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static CKPay instance;
	private IPay payPlugin;
	
	private CKPay(){
		
	}
	
	public static CKPay getInstance(){
		if(instance == null){
			instance = new CKPay();
		}
		return instance;
	}
	
	/**
	 * 初始化支付相关操作,获取支付插件
	 */
	public void init(){
		// PLUGIN_TYPE_PAY selects the pay plugin. A null result switches pay() to the simulated
		// test dialog.
		payPlugin = (IPay)PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_PAY);
		
	}
	/**
	 * cp调用的支付方法
	 * @param payParams
	 */
	public void pay(final PayParams payParams){
		LogUtil.iT("CKPay", "支付接口被游戏调用"+payParams.getProductId());
		try {
			// Plugin and dialog calls are posted to the UI thread because both may show UI; any
			// exception thrown while posting is only logged.
			CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(payPlugin == null){
						checkPayResultTest(payParams);
					}else{
						// When an update is pending the plugin is not called at all, so no pay
						// callback is sent for this request.
						if(!checkHaveUpdate())//如果没有更新包，可以支付
							payPlugin.pay(payParams);
					}
				}
			});
		} catch (Exception e) {
			Log.e("CKSDK", "支付异常", e);
		}
	}
	/**
	 * @descirbe 提示
	 * @param payId
	 */
	private void showTip(String payId){
		Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,支付成功payId="+payId, Toast.LENGTH_SHORT).show();
	}
	/**
	 * @describe 测试用来区分CP是否接入了SDK回调告知方法
	 * @param data
	 */
	private void checkPayResultTest(final PayParams data){
		// The negative button sends a success PayResult carrying the product id and name; the
		// positive button sends code 11.
		AlertDialog.Builder builder =new AlertDialog.Builder(CKSDK.getInstance().getContext()).setMessage("点击\"成功测试\"，会收到成功支付回调;点击\"失败测试\"，会收到支付失败回调");
		
		builder.setNegativeButton("成功测试", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PayResult payResult =new PayResult();
				payResult.setProductID(data.getProductId());
				payResult.setProductName(data.getProductName());
				CKSDK.getInstance().onPayResult(payResult);
				showTip(data.getProductId());
			}
		}).setPositiveButton("失败测试", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CKSDK.getInstance().onResult(11, "pay failed. error:测试支付失败");
				
			}
		});
		builder.create().show();
	}
	/**
	 * 判断 是否有更新的包需要更新
	 * @return
	 */
	private boolean checkHaveUpdate() {
		boolean upFlag = false;
		// An empty stored value means no update; malformed JSON is logged and also counts as no
		// update, and otherwise UpdateAppUtil.analysData makes the decision.
		String updateApkData = SPUtil.getString(CKSDK.getInstance().getContext(), "updateApkData", "");
		if(!TextUtils.isEmpty(updateApkData)){
			try {
				JSONObject orginData = new JSONObject(updateApkData);
				upFlag = UpdateAppUtil.analysData(orginData, CKSDK.getInstance().getContext());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		return upFlag;
	}
}
