/*
 * Mutable holder for an order's user name, phone, ID, remark and address strings. Values are
 * filled through setters and read through getters with no checks or defaults, so any field never
 * set stays null.
 */
package com.example.dungou.model;

public class Order {

	private String userName;
	private String phone;
	private String orderId;
	private String remark;
	private String address;

	public String getUserName() {
		return userName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
