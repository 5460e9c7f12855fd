/*
 * Sends a method name and its text to Unity's SDKManager object, and sends empty text in place of
 * null.
 */
package com.zhwq.jyjh;

import com.unity3d.player.UnityPlayer;

public class U3DInterface {
	private static final String GAME_OBJECT = "SDKManager";	// the game's Unity object

	public static void SendMessage(String type, String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, type, msg == null ? "" : msg);
	}
}
