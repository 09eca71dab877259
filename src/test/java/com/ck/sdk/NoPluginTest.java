/*
 * Runs CKUser and CKPay with a config that has an app ID and a channel but no CK_Plugin entries,
 * so PluginFactory creates no plug-ins. The setup writes CKSDK's context and params by reflection
 * instead of calling init, which would read the packaged config file.
 */
package com.ck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game's jobs before a channel is added: CKUser and CKPay start with no plug-in in the config. */
public class NoPluginTest extends SdkTestBase {

	@Before
	public void startWithoutPlugins() throws Exception {
		Properties config = new Properties();
		config.setProperty("CK_AppID", "1001");
		config.setProperty("CK_Channel", "UC");
		setField(CKSDK.getInstance(), "context", activity);
		setField(CKSDK.getInstance(), "sdkParams", new SDKParams(config));
		CKUser.getInstance().init();
		CKPay.getInstance().init();
	}

	@Test
	public void initAndLoginAreSimulated() {
		CKUser.getInstance().login();
		CKUser.getInstance().login("custom");
		// Two login calls leave a single login entry, which reads user test, token UC, channel
		// test and app 1001.
		assertEquals(Arrays.asList("init", "login test UC test 1001"), callbacks);
		// Without a plug-in music is reported off, unlike the adapter default of true.
		assertFalse(CKUser.getInstance().isMusicEnabled());
	}

	@Test
	public void payOpensTheTestDialog() {
		CKPay.getInstance().pay(product("1001", "100金币", 1500));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		CKPay.getInstance().pay(product("1001", "100金币", 1500));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains the main looper so queued work has run before the check.
		idle();
		assertEquals(Arrays.asList("init", "pay 1001 100金币 0", "result 11 pay failed. error:测试支付失败"), callbacks);
	}

	@Test
	public void exitCallsTheGamesOwnExit() {
		CKUser.getInstance().exit(exitListener);
		assertEquals(Arrays.asList("init", "showExit"), callbacks);
	}
}
