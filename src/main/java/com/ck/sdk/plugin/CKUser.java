/*
 * Routes game user calls (login, logout, role data, music setting, exit) to a channel user plugin
 * through a single shared instance. init looks up the plugin and, when none exists, immediately
 * reports a simulated init success. Each call then either forwards to the plugin, sometimes on the
 * UI thread, or falls back to simulated behaviour. Simulated login delivers test values
 * synchronously, and exit hands control back to the game's listener.
 */
package com.ck.sdk.plugin;

import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.InitResult;
import com.ck.sdk.LoginResult;
import com.ck.sdk.PluginFactory;
import com.ck.sdk.bean.UserExtraData;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.IUser;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.SPUtil;

public class CKUser { 
	private static CKUser instance;
	private IUser userPlugin;
	private CKUser(){
		
	}
	public static CKUser getInstance(){
		if(instance  == null)
			instance = new CKUser();
		return instance;
	}
	/**
	 * 初始化用户中心的插件
	 */
	public void init(){
		// Without a plugin, init completes at once with an empty InitResult and a toast; with a
		// plugin, reporting init is left to the plugin.
		userPlugin = (IUser)PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
		if(userPlugin == null){
			CKSDK.getInstance().onInitResult(new InitResult());
			Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,初始化成功", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * cp调用的登录方法
	 */
	public void login(){
		LogUtil.iT("CKUser", "login called; userPlugin=="+userPlugin);
		if (userPlugin == null) {
				// Without a plugin, login finishes synchronously on the calling thread with fixed
				// test values.
				LoginResult result = new LoginResult("test", CKSDK.getInstance().getCurrChannel()+"", "test",CKSDK.getInstance().getCKAppID()+"");
				CKSDK.getInstance().onLoginResult(result);
				Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,登陆成功", Toast.LENGTH_SHORT).show();
			} else {
				CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						userPlugin.login();
					}
				});
			
			}
	}
	/**
	 * cp重载登录接口
	 * @param customData
	 */
	public void login(final String customData){
		LogUtil.iT("CKUser", "login called ");
		// Unlike login(), this version does nothing and sends no callback when no plugin is
		// loaded.
		if(userPlugin != null){
			CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					userPlugin.login(customData);
				}
			});
		}
	}
	/**
	 * 释放用户资源的方法
	 */
	public void logout(){
		if(userPlugin != null){
			userPlugin.logout();
		}
	}
	/**
	 * 更多,点检查看效果
	 */
	public void moreGame(){
		if(userPlugin != null){
			userPlugin.moreGame();
		}
	}
	/**
	 * 设置游戏类型
	 * @param gameType
	 */
	public void setGameType(int gameType){
		// Stored in shared preferences whether or not a plugin exists.
		SPUtil.setInt(CKSDK.getInstance().getContext(), "game_type", gameType);
	}
	
	/**
	 * 返回值由SDK判断是否进行音乐播放，true：正常播放，false：停止播放
	 */
	public boolean isMusicEnabled(){
		// Reports music off when no plugin is loaded.
		return userPlugin==null? false:userPlugin.isMusicEnabled();
	}
	/**
	 * 当玩家修改角色信息时调用
	 * @param data UserExtraData详细上传字段
	 */
	public void submitExtraData(UserExtraData data){
		if(userPlugin != null){
			userPlugin.submitExtraData(data);
		}
	}
	
	/**
	 * cp调用的退出方法
	 */
	public void exit(final ExitIAPListener iapListener){
		LogUtil.iT("CKUser", "exit called ");
		CKSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Without a plugin, the listener's showExit lets the game show its own exit;
				// iapListener must be non-null in this case.
				if(userPlugin == null){
					showTip();
					iapListener.showExit();
				}else
					userPlugin.exit(iapListener);
			}
		});
	}
	
	/**
	 * @describe 显示默认退出
	 */
	private void showTip(){
		Toast.makeText(CKSDK.getInstance().getContext(), "模拟功能实现,默认使用cp退出", Toast.LENGTH_SHORT).show();
	}
}
