/*
 * Billing stand-in for UC's pay SDK, which can't be had here: it answers unpaid, unless a test's
 * own call to setPaidForTest makes it answer paid (a type-101 Response).
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {

	private static boolean paid;

	public static void setPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void pay(Activity activity, Intent data, SDKCallbackListener listener) {
		Log.i("SDKCore", "pay " + data.getExtras());
		if (paid) {
			listener.onSuccessful(0, new Response(101, 0, "paid"));
		} else {
			listener.onErrorResponse(new SDKError(-2, "unpaid"));
		}
	}
}
