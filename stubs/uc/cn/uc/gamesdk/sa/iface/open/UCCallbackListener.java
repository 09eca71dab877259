/*
 * Stand-in for UC's game SDK (see UCGameSdk).
 */
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
