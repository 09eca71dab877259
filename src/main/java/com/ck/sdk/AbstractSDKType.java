/*
 * Channel hook that returns the mobile-carrier pay SDK type string used by getCarriersSubfix.
 */
package com.ck.sdk;

import android.content.Context;

/**
 * 渠道决定移动卡用哪个计费SDK(CMCC_MM或CMCC_ANDGAME)
 */
public abstract class AbstractSDKType {

	public abstract String getCMCCSDKType(Context ctx);
}
