/*
 * Drives the game-facing calls through the UC plug-ins that the shipped config loads, and checks
 * the listener callbacks, the ck_event rows and what UCSDK and SDKCore log. Tests set the SIM
 * operator before init because the pay-point tables follow the carrier.
 */
package com.ck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import cn.uc.paysdk.SDKCore;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;
import com.ck.sdk.utils.files.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's jobs through the UC plug-in of the shipped config. */
public class UCChannelTest extends SdkTestBase {

	/**
	 * The price is 1500 fen, expected to appear in the order as order_amount=15.0.
	 */
	private static final PayParams COINS = product("1001", "100金币", 1500);

	@Test
	public void initLoadsTheUcPluginsAndAnswersInit() throws Exception {
		sim("46001");
		CKSDK.getInstance().init(activity);
		assertEquals(Arrays.asList("init"), callbacks);
		// These field reads go by name, so renaming userPlugin or payPlugin breaks the checks.
		assertTrue(field(CKUser.getInstance(), "userPlugin") instanceof UCUser);
		assertTrue(field(CKPay.getInstance(), "payPlugin") instanceof UCPay);
	}

	@Test
	public void initGoodsFollowTheCarrierAndUcInitErrorsGiveNoInitResult() throws Exception {
		sim("46000");
		CKSDK.getInstance().init(activity);
		// On a mobile SIM both the default table and the andgame table are expected to hold
		// product 1001.
		assertEquals("30000001", payCode("goodsHashMap"));
		assertEquals("001", payCode("goodsHashMapAndGame"));
		sim("46001");
		resetInstance(UCSDK.class);
		// A fresh UCSDK initialised with null params on the 46001 SIM reloads its table without
		// adding a second init callback.
		UCSDK.getInstance().initSDK(activity, null);
		assertEquals("9001", payCode("goodsHashMap"));
		assertEquals(Arrays.asList("init"), callbacks);
	}

	private String payCode(String table) throws Exception {
		HashMap<String, HashMap<String, String>> goods = field(UCSDK.getInstance(), table);
		// Throws NullPointerException if product 1001 is missing from the table.
		return goods.get("1001").get("payCode");
	}

	@Test
	public void payIsSentToUcAndUnpaidGivesCode11() {
		sim("46000");
		CKSDK.getInstance().init(activity);
		CKPay.getInstance().pay(COINS);
		String order = ShadowLog.getLogsForTag("SDKCore").get(0).msg;
		// SDKCore's first log line is the order it received.
		assertTrue(order, order.contains("pay_code=30000001") && order.contains("order_amount=15.0")
				&& order.contains("product_name=100金币"));
		assertEquals(Arrays.asList("init", "result 11 unpaid"), callbacks);
		// Only pay_start is recorded because the payment stays unpaid.
		assertEquals(Arrays.asList("pay_start 141 1001 1"), events());
	}

	@Test
	public void paidRecordsSuccessAndGivesPayResult() {
		sim("46001");
		CKSDK.getInstance().init(activity);
		SDKCore.setPaidForTest(true);
		CKPay.getInstance().pay(COINS);
		// A paid order reports pay type 0 to the listener, while both ck_event rows record 141.
		assertEquals(Arrays.asList("init", "pay 1001 100金币 0"), callbacks);
		assertEquals(Arrays.asList("pay_start 141 1001 1", "pay_success 141 1001 1"), events());
	}

	@Test
	public void payFollowsTheTableAndTheCachedSdkType() {
		sim("46000");
		CKSDK.getInstance().init(activity);
		CKPay.getInstance().pay(product("9999", "无", 100));
		// Index 1 skips the init entry; product 9999 has no pay point, so the next pay's order is
		// the first SDKCore log.
		assertEquals("result 11 该商品没有计费点配置数据", callbacks.get(1));
		SPUtil.setString(activity, "SDKtype", "CMCC_ANDGAME");
		CKPay.getInstance().pay(COINS);
		assertTrue(ShadowLog.getLogsForTag("SDKCore").get(0).msg.contains("pay_code=001"));
	}

	@Test
	public void aPendingUpdateSkipsPay() {
		sim("46001");
		CKSDK.getInstance().init(activity);
		// A stored update with versionCode 2 is expected to block the payment with no callback at
		// all, while versionCode 0 lets it through.
		SPUtil.setString(activity, "updateApkData", "{\"versionCode\":2}");
		CKPay.getInstance().pay(COINS);
		assertEquals(Arrays.asList("init"), callbacks);
		SPUtil.setString(activity, "updateApkData", "{\"versionCode\":0}");
		CKPay.getInstance().pay(COINS);
		assertEquals(Arrays.asList("init", "result 11 unpaid"), callbacks);
	}

	@Test
	public void exitDialogFinishesOrCancels() {
		sim("46001");
		CKSDK.getInstance().init(activity);
		CKUser.getInstance().exit(exitListener);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CKUser.getInstance().exit(exitListener);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Arrays.asList("init", "finish", "cancel"), callbacks);
	}

	@Test
	public void lifecycleReachesUc() {
		sim("46001");
		CKSDK sdk = CKSDK.getInstance();
		sdk.init(activity);
		sdk.onCreate();
		sdk.onStart();
		sdk.onRestart();
		sdk.onResume();
		sdk.onPause();
		sdk.onStop();
		sdk.onDestroy();
		sdk.onNewIntent(new Intent());
		List<String> events = new ArrayList<String>();
		// UCSDK is expected to log one lifeCycle line per forwarded call, in call order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSdk")) {
			events.add(item.msg);
		}
		assertEquals(Arrays.asList("lifeCycle LIFE_ON_CREATE", "lifeCycle LIFE_ON_START", "lifeCycle LIFE_ON_RESTART",
				"lifeCycle LIFE_ON_RESUME", "lifeCycle LIFE_ON_PAUSE", "lifeCycle LIFE_ON_STOP",
				"lifeCycle LIFE_ON_DESTROY", "lifeCycle LIFE_ON_NEW_INTENT"), events);
	}

	@Test
	public void userCallsEndInTheChannelHooks() {
		sim("46001");
		CKSDK.getInstance().init(activity);
		CKUser user = CKUser.getInstance();
		user.login();
		user.login("custom");
		user.logout();
		user.moreGame();
		user.submitExtraData(new UserExtraData());
		idle();
		// None of these user calls produces a listener callback beyond init.
		assertEquals(Arrays.asList("init"), callbacks);
		// With the UC plug-in music is on, unlike the case with no plug-in.
		assertTrue(user.isMusicEnabled());
		user.setGameType(1);
		// setGameType is expected to store the value as the int game_type in ck_sdk.
		assertEquals(1, activity.getSharedPreferences("ck_sdk", 0).getInt("game_type", 0));
	}
}
