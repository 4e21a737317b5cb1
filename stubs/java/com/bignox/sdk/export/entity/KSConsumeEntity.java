// Stand-in for the Nox SDK's KSConsumeEntity: the order that the channel charges.
package com.bignox.sdk.export.entity;

public class KSConsumeEntity {
	private String orderId;
	private String goodsName;
	private double amount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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
}
