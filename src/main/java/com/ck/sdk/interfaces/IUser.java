/*
 * Declares the user-plugin contract that CKUser calls into: login, logout, account and role data,
 * music setting and exit.
 */
package com.ck.sdk.interfaces;

import com.ck.sdk.Constants;
import com.ck.sdk.bean.UserExtraData;

public interface IUser {
		/**
		 * Type code that CKUser passes to PluginFactory to find the implementation.
		 */
		public int PLUGIN_TYPE = Constants.PLUGIN_TYPE_USER;

		//SDK统一接口
		/**
		 * 登录
		 */
		public void login();
		/**
		 * 带自定义数据的登录
		 */
		public void login(String customData);
		/**
		 * 提交角色信息
		 * @param data 详见 com.ck.sdk.bean.UserExtraData
		 */
		public void submitExtraData(UserExtraData data);
		/**
		 * 更多的其他游戏
		 */
		public void moreGame();
		
		/**
		 * 音乐开关
		 * @return true：为打开音乐，false：关闭音乐
		 */
		public boolean isMusicEnabled();
		/**
		 * Account operations that CKUser forwards to the plugin.
		 */
		public void logout();
		public void switchLogin();
		public void realNameRegister();
		public void queryAntiAddiction();
		public boolean showAccountCenter();
		
		//特殊接口，特定渠道自己实现
		/**
		 * 显示退出框
		 */
	public void exit(ExitIAPListener iapListener);
}
