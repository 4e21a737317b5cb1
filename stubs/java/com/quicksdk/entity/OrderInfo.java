// Stand-in for QuickSDK's OrderInfo: the order that the game pays for.
package com.quicksdk.entity;

/**
 * Holds only four of QuickSDK's OrderInfo fields; the goods count, for one, is absent.
 */
public class OrderInfo {
	private String cpOrderID;
	private String goodsName;
	private double amount;
	private String extrasParams;

	public String getCpOrderID() {
		return cpOrderID;
	}

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getExtrasParams() {
		return extrasParams;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}
}
