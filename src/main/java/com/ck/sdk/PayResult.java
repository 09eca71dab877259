/*
 * Payment outcome given to the game's listener; its fields are filled by setters, so any that are
 * never set stay null or 0.
 */
package com.ck.sdk;

public class PayResult {

	private String productID;
	private String productName;
	private int paySdkType;

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPaySdkType() {
		return paySdkType;
	}

	public void setPaySdkType(int paySdkType) {
		this.paySdkType = paySdkType;
	}
}
