/*
 * Stand-in for UC's game SDK, which can't be had here (a device build uses UC's own jars instead):
 * just the members that UCSDK calls.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class UCGameSdk {

	private static UCGameSdk sdk;
	private SDKCallbackListener initListener;

	public static UCGameSdk defaultSdk() {
		if (sdk == null) {
			sdk = new UCGameSdk();
		}
		return sdk;
	}

	/** Type 1 is the init listener; the stand-in sends nothing to the others. */
	public void setCallback(int type, Object listener) {
		if (type == 1) {
			initListener = (SDKCallbackListener) listener;
		}
	}

	/** Answers a type-100 Response, or an SDKError when app_id is empty. */
	public void init(Activity activity, Bundle data) {
		if (TextUtils.isEmpty(data.getString("app_id"))) {
			initListener.onErrorResponse(new SDKError(-1, "app_id is empty"));
		} else {
			initListener.onSuccessful(0, new Response(100, 0, "init ok"));
		}
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle event) {
		Log.i("UCGameSdk", "lifeCycle " + event);
	}

	/** The exit dialog: its exit button answers 10, cancel answers -1. */
	public void exit(Activity activity, UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
				.setPositiveButton("退出", (dialog, which) -> listener.callback(10, "exit"))
				.setNegativeButton("取消", (dialog, which) -> listener.callback(-1, "cancel"))
				.show();
	}
}
