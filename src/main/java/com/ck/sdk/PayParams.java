/*
 * Mutable payment request that the game fills before paying; price is in fen, so 1500 means 15.00,
 * and paySdk stays null until it is set.
 */
package com.ck.sdk;

public class PayParams {

	private String productId;// 商品ID,数字
	private String productName;
	private int price;// 价格,单位分
	private String paySdk;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getPaySdk() {
		return paySdk;
	}

	public void setPaySdk(String paySdk) {
		this.paySdk = paySdk;
	}
}
