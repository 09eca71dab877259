/*
 * Exercises carrier detection, the CK server round trips and CKSDKAdapter's reporting helpers
 * after initialising the SDK with the shipped config on operator 46001. Channel is a minimal
 * adapter subclass that exposes the protected helpers and records the order info it is handed.
 * Server tests stop the server midway to check the network-failure path.
 */
package com.ck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.files.SPUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** The carrier, the CK server (its stand-in on CK_ServerUrl's port) and the channel adapter's helpers. */
public class ServerTest extends SdkTestBase {

	/** A channel plug-in, as the game's config would load one. */
	class Channel extends CKSDKAdapter {
		void login(JSONObject channelLogin) {
			loginToCKServer(channelLogin, activity);
		}

		void order(JSONObject params) {
			// Builds the bean by hand for port 8686 instead of going through RequestParamUtil and
			// CK_ServerUrl.
			RequestBean bean = new RequestBean("http://localhost:8686" + Constants.getPayParamSuffix(), params);
			new GetOrderHttpAsyncTask(activity, bean).execute(bean);
		}

		void report(PayParams params) {
			onPaySuccess(params);
			// The first report runs with paySdk still null and the second with 103, giving pay
			// types 141 and 103 in the test below.
			params.setPaySdk("103");
			onPaySuccess(params);
			onPayFail("取消支付");
			onLoginFail(null);
		}

		@Override
		public void parseOrderInfo(RequestBean requestBean, HashMap<String, String> orderInfo) {
			callbacks.add("order " + orderInfo.get("productId") + " " + orderInfo.get("appId") + " "
					+ !orderInfo.get("orderId").isEmpty());
		}
	}

	private final Channel channel = new Channel();

	@Before
	public void initOnUnicom() {
		sim("46001");
		CKSDK.getInstance().init(activity);
		// Drops the init entry so each test lists only its own callbacks.
		callbacks.clear();
	}

	@Test
	public void carrierFollowsTheSimOperator() {
		String[][] operators = { { "46000", "46002", "46004", "46007", "46008" }, { "46001", "46006", "46009" },
				{ "46003", "46005", "46011" }, { "" } };
		String[] carriers = { "CMCC_MM", "CUCC_UNIPAY", "CTCC_EGAME", "" };
		for (int i = 0; i < carriers.length; i++) {
			for (String operator : operators[i]) {
				sim(operator);
				// The operator is the assertion message, so a failure names the code that mapped
				// wrongly.
				assertEquals(operator, carriers[i], CKSDK.getInstance().getCarriersSubfix());
			}
		}
	}

	@Test
	public void chinaMobileTypeIsTheCacheElseThePackagedDefault() throws Exception {
		sim("46000");
		File classes = new File(UCSDKType.class.getClassLoader().getResource("robolectric.properties").toURI());
		File andgame = new File(classes.getParentFile(), "META-INF/andgame");
		andgame.getParentFile().mkdirs();
		// While META-INF/andgame exists next to the test classes, the mobile type is expected to
		// be CMCC_ANDGAME; the finally removes the file so other tests see the default.
		andgame.createNewFile();
		try {
			assertEquals("CMCC_ANDGAME", CKSDK.getInstance().getCarriersSubfix());
		} finally {
			andgame.delete();
		}
		SPUtil.setString(activity, "SDKtype", "CMCC_ANDGAME");
		assertEquals("CMCC_ANDGAME", CKSDK.getInstance().getCarriersSubfix());
	}

	@Test
	public void ucUserCachesTheServersSdkTypeOnChinaMobileOnly() throws Exception {
		startServer("CMCC_ANDGAME");
		// On the 46001 SIM from setup, constructing UCUser is expected to leave the cache empty.
		new UCUser(activity);
		idle();
		assertEquals("", SPUtil.getString(activity, "SDKtype", ""));
		sim("46000");
		new UCUser(activity);
		idle();
		assertEquals("CMCC_ANDGAME", CKSDK.getInstance().getCarriersSubfix());
		stopServer();
		// With the server down the refresh fails, so the cached CMCC_MM is expected to stay.
		SPUtil.setString(activity, "SDKtype", "CMCC_MM");
		new UCUser(activity);
		idle();
		assertEquals("CMCC_MM", CKSDK.getInstance().getCarriersSubfix());
	}

	@Test
	public void channelLoginGivesTheServersUser() throws Exception {
		startServer("CMCC_MM");
		channel.login(new JSONObject().put("sid", "uc-session"));
		idle();
		String uid = SPUtil.getString(activity, "USER_ID", "");
		// The token must be 36 characters of hex digits and dashes, and the user ID must match
		// what was stored under USER_ID.
		assertTrue(callbacks.toString(), callbacks.get(0).matches("login " + uid + " [-0-9a-f]{36} UC 1001"));
	}

	@Test
	public void channelLoginFailuresGiveCode5() throws Exception {
		startServer("CMCC_MM");
		channel.login(new JSONObject());
		idle();
		stopServer();
		channel.login(new JSONObject().put("sid", "uc-session"));
		idle();
		assertEquals(Arrays.asList("result 5 缺少登录参数", "result 5 网络异常"), callbacks);
	}

	@Test
	public void orderHandsTheServersResultToTheChannel() throws Exception {
		startServer("CMCC_MM");
		channel.order(new JSONObject().put("productId", "1001").put("appId", "1001"));
		channel.order(new JSONObject().put("appId", "1001"));
		idle();
		stopServer();
		channel.order(new JSONObject().put("productId", "1001"));
		idle();
		// A network failure on the order request comes back with code 5, not the pay code 11.
		assertEquals(Arrays.asList("order 1001 1001 true", "result 11 获取订单失败", "result 5 网络异常"), callbacks);
	}

	@Test
	public void adapterReportsPayAndLoginResults() {
		channel.report(product("1001", "100金币", 1500));
		// Reporting runs synchronously, so no idle is needed; the product name is null in both pay
		// results.
		assertEquals(Arrays.asList("pay 1001 null 141", "pay 1001 null 103", "result 11 取消支付", "result 5 登录失败"),
				callbacks);
		assertEquals(Arrays.asList("pay_success 141 1001 1", "pay_success 103 1001 1"), events());
	}
}
