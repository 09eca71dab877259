/*
 * Copies a JSON object's top-level keys into the caller's map as strings through optString,
 * overwriting equal keys, and returns that same map.
 */
package com.ck.sdk.utils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class CommonUtil {

	/**
	 * 把json的每个键以字符串值放入map
	 */
	public static Map<String, String> parseJSON2Map(JSONObject json, Map<String, String> map) {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, json.optString(key));
		}
		return map;
	}
}
