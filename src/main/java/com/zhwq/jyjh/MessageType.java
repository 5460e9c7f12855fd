/*
 * Holds two constant Unity method names and no state or behavior.
 */
package com.zhwq.jyjh;

/** Each is the method that the game's Unity object runs for that message. */
public class MessageType {
	public static final String ON_LOGIN = "OnLogin";
	public static final String ON_LOGOUT = "OnLogout";
}
