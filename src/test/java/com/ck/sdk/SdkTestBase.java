/*
 * Shared Robolectric base. Before each test it clears the SDK singletons, builds a started
 * Activity and registers a listener that turns every callback into a string in callbacks, so tests
 * compare plain lists. Helpers set the SIM operator, run the local CkServer, drain the main
 * looper, build products, read the ck_event table and reach private fields by reflection.
 */
package com.ck.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import cn.uc.paysdk.SDKCore;
import ckserver.CkServer;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.ICKSDKListener;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The game's part for the tests: an Activity, a SIM, a listener that records each callback. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

	protected Activity activity;
	/**
	 * Entries look like init, login user token channel app, pay id name type, or result code
	 * message.
	 */
	protected final List<String> callbacks = new ArrayList<String>();
	protected final ExitIAPListener exitListener = new ExitIAPListener() {
		public void onFinish() {
			callbacks.add("finish");
		}

		public void onCancle() {
			callbacks.add("cancel");
		}

		public void showExit() {
			callbacks.add("showExit");
		}
	};
	private HttpServer server;

	@Before
	public void resetSdk() throws Exception {
		// Robolectric keeps the singletons across tests
		for (Class<?> c : new Class<?>[] { CKSDK.class, CKUser.class, CKPay.class, UCSDK.class, PluginFactory.class }) {
			resetInstance(c);
		}
		// Each test starts with SDKCore treating payments as unpaid unless the test switches this
		// on.
		SDKCore.setPaidForTest(false);
		// AsyncTask background work runs inline on the calling thread; results posted back to the
		// main looper still wait for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		CKSDK.getInstance().setSDKListener(new ICKSDKListener() {
			public void onResult(int code, String msg) {
				callbacks.add("result " + code + " " + msg);
			}

			public void onInitResult(InitResult result) {
				callbacks.add("init");
			}

			public void onLoginResult(LoginResult r) {
				callbacks.add("login " + r.getUserID() + " " + r.getToken() + " " + r.getChannel() + " " + r.getAppID());
			}

			public void onPayResult(PayResult r) {
				callbacks.add("pay " + r.getProductID() + " " + r.getProductName() + " " + r.getPaySdkType());
			}
		});
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	protected static void resetInstance(Class<?> singleton) throws Exception {
		// Every class in the reset list must have a static field named exactly instance.
		Field instance = singleton.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	protected void startServer(String sdkType) throws Exception {
		// ServerTest's Channel.order addresses this same port directly.
		server = CkServer.start(8686, sdkType);
	}

	protected void sim(String operator) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/**
	 * Runs everything queued on the main looper, such as AsyncTask results.
	 */
	protected void idle() {
		shadowOf(getMainLooper()).idle();
	}

	protected static PayParams product(String id, String name, int price) {
		PayParams params = new PayParams();
		params.setProductId(id);
		params.setProductName(name);
		params.setPrice(price);
		return params;
	}

	/** The rows of ck_event, as "event pay_type product_id count". */
	protected List<String> events() {
		List<String> rows = new ArrayList<String>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("ck_event.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Ordering by _id returns the rows in insertion order.
		Cursor c = db.rawQuery("SELECT event, pay_type, product_id, count FROM ck_event ORDER BY _id", null);
		while (c.moveToNext()) {
			rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getLong(2) + " " + c.getInt(3));
		}
		c.close();
		db.close();
		return rows;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's own class, so a field declared in a
		// superclass is not found.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	protected static void setField(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}
}
