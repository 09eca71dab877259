/*
 * Provides the base that channel SDKs extend: every ICKSDK method shown has an empty default, and
 * the protected helpers turn channel login and payment outcomes into CKSDK callbacks. Login goes
 * from loginToCKServer through LoginHttpAsyncTask, which reads the server reply and reports either
 * a LoginResult or code 5. Order requests go through GetOrderHttpAsyncTask, which flattens the
 * server's order JSON into a string map and passes it to parseOrderInfo for the subclass to
 * handle. In this class, failures are reported with code 5 for login and network or parse errors,
 * and with code 11 for payment.
 */
package com.ck.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.Constants;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.SDKParams;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.ICKSDK;
import com.ck.sdk.utils.CommonUtil;
import com.ck.sdk.utils.files.SPUtil;
import com.ck.sdk.utils.net.HttpAsyncTask;
import com.ck.sdk.utils.net.RequestParamUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个适配器类,如果渠道需要实现自己的接口覆盖时,可以自行实现
 *
 */
public abstract class CKSDKAdapter implements ICKSDK{

	/**
	 * The default does nothing, so channels without a more-games feature need not override it.
	 */
	@Override
	public void moreGame() {
		
	}

	/**
	 * Builds the request from the channel's raw login JSON; the result arrives later in
	 * LoginHttpAsyncTask.onPostExecute rather than being returned here.
	 */
	protected void loginToCKServer(JSONObject loginResult, Context context){
		new LoginHttpAsyncTask(context).execute(RequestParamUtil.getLoginRequesBeanV1(loginResult));
		
	}
	 
	
	/**
	 * Reports a successful payment to the event log and to CKSDK. When no pay SDK is set,
	 * PAYTYPE_CHANNEL is used as the default.
	 */
	protected void onPaySuccess(PayParams data){
		// The default is written back into data, so the event log and the PayResult both read the
		// same value; for example, an empty pay SDK becomes Integer.toString(PAYTYPE_CHANNEL).
		if(TextUtils.isEmpty(data.getPaySdk())){
			data.setPaySdk(Integer.toString(Constants.PAYTYPE_CHANNEL));
		}
		// The product id must parse as a long here and the pay SDK as an int below; a non-numeric
		// value throws NumberFormatException before CKSDK hears of the payment.
		CkEventTool.setPaySuccess(data.getPaySdk(), Long.parseLong(data.getProductId()), 1);
		
		PayResult payResult = new PayResult();
		payResult.setProductID(data.getProductId());
		payResult.setPaySdkType(Integer.parseInt(data.getPaySdk()));
		CKSDK.getInstance().onPayResult(payResult);
	}
	
	/**
	 * 登录请求之后,发送到服务器返回信息的异步类
	 *
	 */
	protected class LoginHttpAsyncTask extends HttpAsyncTask<JSONObject>{
		/**
		 * Kept for the error toast and for saving the user id, since both run after the request
		 * finishes.
		 */
		private Context context;
		public LoginHttpAsyncTask(Context context){
			super(context);
			this.context = context;
		}
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// A null reply is treated as a network failure and ends the login with code 5.
			if(result == null){
				Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
				CKSDK.getInstance().onResult(5, "网络异常");
				return;
			}
			try {
				int resultCode = result.getInt("resultCode");
				// A negative resultCode means the server rejected the login, and its errMsg is
				// both shown and passed on.
				if(resultCode < 0){
					String errMsg = result.getString("errMsg");
					Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
					CKSDK.getInstance().onResult(5, errMsg);
				}else{
					// optString returns an empty string for a missing uid or token; the uid is
					// saved under USER_ID before the login result is delivered.
					JSONObject resultObj = result.optJSONObject("result");
					String uid = resultObj.optString("uid");
					String token = resultObj.optString("token");
					SPUtil.setString(context,"USER_ID",uid);
					LoginResult ret = new LoginResult( uid, token,""+CKSDK.getInstance().getCurrChannel(),""+CKSDK.getInstance().getCKAppID());
					CKSDK.getInstance().onLoginResult(ret);
				}
			} catch (JSONException e) {
				// A reply without resultCode, or a rejection without errMsg, also ends up here as
				// a parse failure.
				CKSDK.getInstance().onResult(5, "数据解析异常");
				e.printStackTrace();
			}
		}
		
	}
	
	protected void onPayFail(String msg){
		CKSDK.getInstance().onResult(11, msg);
	}
	
	protected void onLoginFail(String msg){
		// A null message is replaced with a default text so the callback always gets a message.
		if(msg == null)msg = "登录失败";
		CKSDK.getInstance().onResult(5, msg);
	}
	
	/**
	 * Keeps the originating request so parseOrderInfo can connect the server's order to it.
	 */
	protected class GetOrderHttpAsyncTask extends HttpAsyncTask<JSONObject>{
		RequestBean requestBean;
		public GetOrderHttpAsyncTask(Context c, RequestBean requestBean){
			super(c,true,true);
			this.requestBean = requestBean;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if(result == null){
				CKSDK.getInstance().onResult(5, "网络异常");
				return;
			}

			try {
				int resultCode = result.getInt("resultCode");
				if(resultCode < 0){
					String errMsg = result.getString("errMsg");
					Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
					// The server's own message is only shown in the toast; the callback gets a
					// fixed order-failure text with code 11.
					CKSDK.getInstance().onResult(11, "获取订单失败");
				}else{
					JSONObject resultObj = result.getJSONObject("result");
						//将json转化成map
						   HashMap<String,String> orderInfo = new HashMap<String,String>();
						   // Flattens the order object into string key/value pairs before handing
						   // it to the subclass.
						   CommonUtil.parseJSON2Map(resultObj,orderInfo);
					parseOrderInfo(requestBean,orderInfo);
				}
			} catch (JSONException e) {
				CKSDK.getInstance().onResult(5, "订单解析异常");
				e.printStackTrace();
			}
		}

	}

	/**
	 * Default hook does nothing; a channel overrides it to continue its payment with the server
	 * order fields.
	 */
	public void parseOrderInfo(RequestBean requestBean, HashMap<String, String> orderInfo){

	}
	
	//相关的接口函数,渠道SDK自己实现
	
	@Override
	public void pay(PayParams payParams) {
	}

	/**
	 * The remaining ICKSDK methods are empty defaults for each channel adapter to override.
	 */
	@Override
	public void initSDK(Activity activity, SDKParams params, JSONObject data) {
	}

	@Override
	public void login() {
	}

	@Override
	public void submitExtraData(UserExtraData userExtraData) {
	}

	@Override
	public void exit(ExitIAPListener iapListener) {
	}
	
}
