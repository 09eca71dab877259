/*
 * Picks the China Mobile SDK channel: a cached type from PostHttp wins, otherwise CMCC_ANDGAME if
 * a META-INF/andgame resource exists, else CMCC_MM.
 */
package com.ck.sdk;

import android.content.Context;

import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.net.PostHttp;

import java.net.URL;

public class UCSDKType extends AbstractSDKType{
	public String getCMCCSDKType(Context ctx){
		String sdkType = PostHttp.getCacheSDKtype(ctx);
		// 无缓存时按打包资源判断默认渠道
		if ((sdkType == null) || ("".equals(sdkType))) {
			sdkType = getCMCCDefultSDK(ctx);
		}
		return sdkType;
	}
	public static String getCMCCDefultSDK(Context context) {
		// Only the resource's presence matters; its content is never read.
		URL url = UCSDKType.class.getClassLoader().getResource("META-INF/andgame");
		LogUtil.i("text", "Url="+url);
		if (url != null)
			return "CMCC_ANDGAME";
		return "CMCC_MM";
	}
}
