/*
 * Channel user adapter whose constructor runs the UC setup through UCSDK.initSDK with CKSDK's
 * params; exit passes straight to UCSDK.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.net.PostHttp;

public class UCUser extends CKUserAdapter {

	/**
	 * 渠道登录
	 */
	public UCUser(Activity context) {
		LogUtil.iT("UCUser", "执行UCUser构造方法");
		String currCarriersSubfix = CKSDK.getInstance().getCarriersSubfix();
		// A null suffix or any suffix not starting with CMCC skips the cache refresh.
		if (currCarriersSubfix != null && currCarriersSubfix.startsWith("CMCC")) {
			LogUtil.iT("UCUser", "网络请求切换");
			PostHttp.refreshCache(context, CKSDK.getInstance()
					.getCarriersSubfix());
        }
        LogUtil.iT("UCUser", "init UCSDK");
        // The refresh above runs first, before the goods tables are loaded.
        UCSDK.getInstance().initSDK(context, CKSDK.getInstance().getSDKParams());
	}

	@Override
	public void exit(ExitIAPListener exitIAPListener) {
		UCSDK.getInstance().exit(exitIAPListener);
	}

}
