/*
 * Empty lifecycle hooks that CKSDK calls for the game Activity; a channel subclass overrides only
 * the ones it needs.
 */
package com.ck.sdk;

import android.content.Intent;

/**
 * 游戏Activity的生命周期回调,渠道按需覆盖
 */
public class ActivityCallbackAdapter {

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent newIntent) {
	}
}
