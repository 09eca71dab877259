/*
 * Builds one carrier's pay-point table from assets/ck_pay_goods.xml by streaming through the
 * document with a pull parser and keeping only the good elements whose carriers attribute matches
 * the argument.
 */
package com.ck.sdk.utils.files;

import android.util.Xml;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

public class XMLParserUtil {

	public static final String PAYCODE = "payCode";

	/**
	 * 读取assets/ck_pay_goods.xml中该运营商的计费点:productId -> good的全部属性
	 */
	public static HashMap<String, HashMap<String, String>> loadCKPayGoods(String carriers) {
		HashMap<String, HashMap<String, String>> goods = new HashMap<String, HashMap<String, String>>();
		try {
			InputStream in = CKSDK.getInstance().getContext().getAssets().open("ck_pay_goods.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "good".equals(parser.getName())
						&& carriers.equals(parser.getAttributeValue(null, "carriers"))) {
					HashMap<String, String> good = new HashMap<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						good.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					// Keyed by the productId attribute, so a later good with the same ID and
					// carriers replaces the earlier one; productId 1001 with payCode 9001 is then
					// read as goods.get("1001").get(PAYCODE).
					goods.put(good.get("productId"), good);
				}
			}
			in.close();
		} catch (Exception e) {
			LogUtil.i("XMLParserUtil", "计费点配置读取失败:" + e);
		}
		return goods;
	}
}
