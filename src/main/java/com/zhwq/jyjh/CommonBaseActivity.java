/*
 * Holds the role that Unity last reported and logs every call from Unity under the tag "jyjh".
 * CreateRole and UpdatePlayerInfo both parse the same key=value text into the role fields by
 * reflection, and UpdateLevel sets the level directly. In this class, Login, LoginOut, Pay and
 * Exit only log, so anything they do beyond that comes from a subclass.
 */
package com.zhwq.jyjh;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

/** The game's Unity activity; Unity calls its public methods, channel activities extend it. */
public class CommonBaseActivity extends Activity {
	protected String roleId, roleName, zoneId, zoneName, roleCTime, balance, partyName, vip;
	protected int roleLevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UnityPlayer(this));	// makes this activity UnityPlayer.currentActivity
	}

	public void CreateRole(String data) {
		Print("CreateRole " + data);
		setRoleInfo(data);
	}

	public void UpdatePlayerInfo(String data) {
		Print("UpdatePlayerInfo " + data);
		setRoleInfo(data);
	}

	public void UpdateLevel(int level) {
		Print("UpdateLevel " + level);
		roleLevel = level;
	}

	public void Login() {
		Print("Login");
	}

	public void LoginOut() {
		Print("LoginOut");
	}

	public void Pay(String payInfo) {
		Print("Pay " + payInfo);
	}

	public void Exit() {
		Print("Exit");
	}

	public void Print(String msg) {
		Log.i("jyjh", msg);
	}

	/** data: key=value pairs joined by '&', each key a role field's name; absent keys keep their fields. */
	private void setRoleInfo(String data) {
		for (String pair : data.split("&")) {
			String[] kv = pair.split("=", 2);
			try {
				// Only fields declared on this class are found, so an unknown key such as "foo"
				// throws NoSuchFieldException and that pair is skipped.
				Field field = CommonBaseActivity.class.getDeclaredField(kv[0]);
				// For "roleLevel=3" the int field gets Integer.valueOf("3"), which set unboxes.
				// Every other field takes the text after the first '=' as it stands, because the
				// split limit of 2 keeps "roleName=a=b" as "a=b".
				field.set(this, field.getType() == int.class ? Integer.valueOf(kv[1]) : kv[1]);
			} catch (ReflectiveOperationException e) {	// not a role field
			}
		}
	}
}
