package com.ck.sdk.interfaces;

/**
 * 退出回调
 */
public interface ExitIAPListener {
	/**
	 * 确认退出
	 */
	public void onFinish();

	/**
	 * 取消退出
	 */
	public void onCancle();

	/**
	 * 没有渠道退出框时,由游戏显示自己的退出框
	 */
	public void showExit();
}
