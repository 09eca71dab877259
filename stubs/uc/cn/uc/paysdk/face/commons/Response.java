/*
 * Stand-in for UC's pay SDK (see SDKCore): a reply, 100 for init and 101 for pay.
 */
package cn.uc.paysdk.face.commons;

public class Response {

	private int type;
	private int status;
	private String message;

	public Response(int type, int status, String message) {
		this.type = type;
		this.status = status;
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
