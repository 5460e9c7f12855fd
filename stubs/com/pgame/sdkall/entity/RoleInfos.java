// Stand-in for the channel SDK: a role report.
package com.pgame.sdkall.entity;

public class RoleInfos {
	public int infoType, roleLevel;
	public String roleId, roleName, serverId, serverName, createRoleTime, balance, partyName, roleUpLevelTime, vip;

	public void setInfoType(int value) { infoType = value; }
	public void setRoleLevel(int value) { roleLevel = value; }
	public void setRoleId(String value) { roleId = value; }
	public void setRoleName(String value) { roleName = value; }
	public void setServerId(String value) { serverId = value; }
	public void setServerName(String value) { serverName = value; }
	public void setCreateRoleTime(String value) { createRoleTime = value; }
	public void setBalance(String value) { balance = value; }
	public void setPartyName(String value) { partyName = value; }
	public void setRoleUpLevelTime(String value) { roleUpLevelTime = value; }
	public void setVip(String value) { vip = value; }
}
