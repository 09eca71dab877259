package com.ck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;

import java.util.Arrays;

import org.junit.Test;

/** The game's jobs through the UC plug-in of the shipped config. */
public class UCChannelTest extends SdkTestBase {

	@Test
	public void initLoadsTheUcPluginsAndAnswersInit() throws Exception {
		sim("46001");
		CKSDK.getInstance().init(activity);
		assertEquals(Arrays.asList("init"), callbacks);
		assertTrue(field(CKUser.getInstance(), "userPlugin") instanceof UCUser);
		assertTrue(field(CKPay.getInstance(), "payPlugin") instanceof UCPay);
	}
}
