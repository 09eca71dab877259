/*
 * Thin wrapper over the loaded properties; getString returns null for an absent key.
 */
package com.ck.sdk;

import java.util.Properties;

/**
 * ck_developer_config.properties中的配置
 */
public class SDKParams {

	private Properties props;

	public SDKParams(Properties props) {
		this.props = props;
	}

	public String getString(String key) {
		return props.getProperty(key);
	}
}
