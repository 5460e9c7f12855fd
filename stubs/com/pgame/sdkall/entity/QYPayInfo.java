// Stand-in for the channel SDK: an order.
package com.pgame.sdkall.entity;

public class QYPayInfo {
	public int money, rate, payType, moreCharge;
	public String callBackStr, cpOrderId, roleId, roleName, productName, gameGold, noticeUrl, exStr;

	public void setMoney(int value) { money = value; }
	public void setRate(int value) { rate = value; }
	public void setPayType(int value) { payType = value; }
	public void setMoreCharge(int value) { moreCharge = value; }
	public void setCallBackStr(String value) { callBackStr = value; }
	public void setCpOrderId(String value) { cpOrderId = value; }
	public void setRoleId(String value) { roleId = value; }
	public void setRoleName(String value) { roleName = value; }
	public void setProductName(String value) { productName = value; }
	public void setGameGold(String value) { gameGold = value; }
	public void setNoticeUrl(String value) { noticeUrl = value; }
	public void setExStr(String value) { exStr = value; }
}
