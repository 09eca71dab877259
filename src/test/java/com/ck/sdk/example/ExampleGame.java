/*
 * Drives one game session through the SDK under Robolectric: it makes an activity and gives its
 * telephony shadow a SIM operator, registers a listener that prints every SDK callback, then calls
 * init, the lifecycle hooks, login, a pay and exit in that order. It ends by pressing the exit
 * dialog's positive button and draining the main looper, so the output shows which callbacks each
 * step produced.
 */
package com.ck.sdk.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.ck.sdk.CKSDK;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PayParams;
import com.ck.sdk.PayResult;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.ICKSDKListener;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The example: a game's part on a China Mobile SIM. Run: mvn -q test -Dtest=ExampleGame */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// The operator is set before sdk.init, so it is already in place for anything the SDK
		// reads while starting.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
		CKSDK sdk = CKSDK.getInstance();
		// The listener is registered before init so that onInitResult and later results have
		// somewhere to go.
		sdk.setSDKListener(new ICKSDKListener() {
			public void onResult(int code, String msg) {
				System.out.println("onResult " + code + " " + msg);
			}

			public void onInitResult(InitResult result) {
				System.out.println("onInitResult supportSwitchAccount=" + result.isSupportSwitchAccount());
			}

			public void onLoginResult(LoginResult result) {
				System.out.println("onLoginResult " + result.getUserID());
			}

			public void onPayResult(PayResult result) {
				System.out.println("onPayResult " + result.getProductID());
			}
		});
		sdk.init(game);
		sdk.onCreate();
		sdk.onResume();
		CKUser.getInstance().login();
		System.out.println("login: sent to the UC plug-in, which keeps no accounts");
		PayParams coins = new PayParams();
		coins.setProductId("1001");
		coins.setProductName("100金币");
		coins.setPrice(1500);
		CKPay.getInstance().pay(coins);
		CKUser.getInstance().exit(new ExitIAPListener() {
			public void onFinish() {
				System.out.println("exit: onFinish");
			}

			public void onCancle() {
				System.out.println("exit: onCancle");
			}

			public void showExit() {
				System.out.println("exit: showExit");
			}
		});
		// Presses the positive button of the most recently shown alert dialog, which is expected
		// to be the one exit opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks queued on the main looper, so callbacks posted by the click run before
		// the test returns.
		shadowOf(getMainLooper()).idle();
	}
}
