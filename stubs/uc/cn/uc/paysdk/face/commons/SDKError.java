/*
 * Stand-in for UC's pay SDK (see SDKCore).
 */
package cn.uc.paysdk.face.commons;

public class SDKError {

	private int code;
	private String message;

	public SDKError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
