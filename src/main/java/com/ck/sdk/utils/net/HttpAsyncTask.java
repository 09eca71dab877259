/*
 * AsyncTask that POSTs the first RequestBean on a background thread and hands the parsed JSON
 * reply to onPostExecute; an optional progress dialog is shown before the request and dismissed
 * after it.
 */
package com.ck.sdk.utils.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.LogUtil;

import org.json.JSONObject;

/**
 * 向服务器POST请求,结果为服务器返回的JSONObject,失败时为null
 */
public class HttpAsyncTask<T> extends AsyncTask<RequestBean, Void, T> {

	protected Context mContext;
	private boolean showDialog;
	private boolean cancelable;
	private ProgressDialog dialog;

	public HttpAsyncTask(Context context) {
		this(context, false, false);
	}

	public HttpAsyncTask(Context context, boolean showDialog, boolean cancelable) {
		this.mContext = context;
		this.showDialog = showDialog;
		this.cancelable = cancelable;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			dialog = ProgressDialog.show(mContext, null, "请稍候...", true, cancelable);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T doInBackground(RequestBean... beans) {
		try {
			// The unchecked cast holds only for T = JSONObject; a non-JSON body or a network error
			// yields null instead.
			return (T) new JSONObject(PostHttp.post(beans[0]));
		} catch (Exception e) {
			LogUtil.i("HttpAsyncTask", "请求失败:" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(T result) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
