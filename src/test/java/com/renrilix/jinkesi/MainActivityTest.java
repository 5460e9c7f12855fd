/*
 * Drives MainActivity under Robolectric with the stub channel SDK and the stub Unity player, and
 * checks results only through the Android log and toasts. It reads three log tags: "jyjh" for the
 * activity's Print messages, "QYManager" for each SDK call with its entity's fields, and "Unity"
 * for messages sent to Unity. The stub SDK posts its answers to the main looper, so a test calls
 * unity() after each action to let those answers run before it asserts.
 */
package com.renrilix.jinkesi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Every key matches a CommonBaseActivity field, and roleLevel is parsed to an int while the
	 * rest stay text.
	 */
	static final String ROLE = "roleId=1001&roleName=Lan&roleLevel=3&zoneId=7&zoneName=S7&roleCTime=1765000000&balance=50&partyName=Moon&vip=2";

	/** The activity that the package's launch intent names. */
	static ActivityController<MainActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Building from the launch intent, not from the class alone, lets startInitsTheSdk check
		// which activity the manifest launches.
		return Robolectric.buildActivity(MainActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Lets the SDK's answers come; returns the activity Unity calls. */
	static MainActivity unity() {
		// Runs everything posted to the main looper, including the stub SDK's queued listener
		// answers.
		shadowOf(Looper.getMainLooper()).idle();
		return (MainActivity) UnityPlayer.currentActivity;
	}

	/** "\n", then each message under tag and " \n". */
	static String log(String tag) {
		String text = "\n";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// The trailing " \n" marks where each message ends, so a check such as "\n初始化成功 "
			// matches a whole message and not just its start.
			text += item.msg + " \n";
		}
		return text;
	}

	@Test
	public void startInitsTheSdk() {
		MainActivity activity = launch().setup().get();
		assertEquals(MainActivity.class.getName(), activity.getIntent().getComponent().getClassName());
		// UnityPlayer's constructor records its activity, so this confirms that the Unity view was
		// created on this activity.
		assertSame(activity, unity());
		assertTrue(log("jyjh").contains("\n初始化成功 "));
	}

	@Test
	public void loginWaitsForInitThenSendsUnityTheAccount() {
		launch().create();	// the SDK's init answer is still queued
		((MainActivity) UnityPlayer.currentActivity).Login();
		assertEquals("正在初始化 请稍后再试", ShadowToast.getTextOfLatestToast());
		// The assertion requires that no login call reaches the SDK before init has answered.
		assertFalse(log("QYManager").contains("\nlogin"));

		// The first unity() delivers the queued onInit before Login runs, and the next call
		// delivers the login answer.
		unity().Login();
		unity();
		assertTrue(log("jyjh").contains("\n登陆成功 "));
		// The timestamp must have ten digits, because the stub divides the time in milliseconds by
		// 1000 to get seconds.
		assertTrue(log("Unity").matches("(?s).*OnLogin\\(userId=\\w+&platfromId=\\w+&timestamp=\\d{10}&sign=\\w+\\).*"));
	}

	@Test
	public void logoutSendsUnityOnLogout() {
		launch().setup();
		unity().LoginOut();
		unity();
		assertTrue(log("jyjh").contains("\n注销成功 "));
		assertTrue(log("Unity").contains(".OnLogout()"));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndIsRefused() {
		launch().setup();
		unity().CreateRole(ROLE);
		// The pay log must show money 600, callBackStr abc|9001 and cpOrderId 9001 taken from this
		// string, with roleId and roleName from ROLE. The stub refuses every payment, so a failure
		// message is expected.
		unity().Pay("600 abc|x 9001");
		unity();
		assertTrue(log("QYManager").matches("(?s).*\npay money=600 rate=10 .* callBackStr=abc\\|9001 cpOrderId=9001 roleId=1001 "
				+ "roleName=Lan productName=元宝 gameGold=元宝 noticeUrl=http://center.example/api/charge/channel/jinkesi .*"));
		assertTrue(log("jyjh").contains("\n支付失败 "));
	}

	@Test
	public void roleReportsCarryTypeAndEveryField() {
		launch().setup();
		unity().CreateRole(ROLE);
		unity().UpdatePlayerInfo("roleName=Ren");
		unity().UpdateLevel(9);
		// The %s placeholder takes the role name, and roleUpLevelTime must be a ten-digit seconds
		// value.
		String fields = " roleId=1001 roleName=%s serverId=7 serverName=S7 createRoleTime=1765000000 balance=50 partyName=Moon roleUpLevelTime=\\d{10} vip=2 \n";
		// The three reports must appear in call order with infoType 0, 1 and 2. The level stays 3
		// until UpdateLevel(9), and the name is Ren once UpdatePlayerInfo has run.
		assertTrue(log("QYManager").matches("(?s).*\nsdkRoleInfo infoType=0 roleLevel=3" + String.format(fields, "Lan")
				+ "sdkRoleInfo infoType=1 roleLevel=3" + String.format(fields, "Ren")
				+ "sdkRoleInfo infoType=2 roleLevel=9" + String.format(fields, "Ren")));
	}

	@Test
	public void exitFinishesTheActivity() {
		launch().setup();
		unity().Exit();
		// This unity() call delivers the stub's onExit answer before the finishing flag is read.
		assertTrue(unity().isFinishing());
		assertTrue(log("jyjh").contains("\n退出成功 "));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		ActivityController<MainActivity> controller = launch().setup();
		shadowOf(controller.get()).callOnActivityResult(5, 1, null);
		controller.pause().stop().newIntent(new Intent()).start().resume().destroy();
		// The pattern must end at "sdkDestroy \n", so destroy has to be the SDK's last call and
		// each lifecycle step has to follow the one before with no other log line between them.
		assertTrue(log("QYManager").matches("(?s).*\nonActivityResult requestCode=5 resultCode=1 \nonPause \nonStop "
				+ "\nonNewIntent \nonStart \nonResume \nsdkDestroy \n"));
	}
}
