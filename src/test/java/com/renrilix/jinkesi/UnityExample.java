/*
 * Runs a single session through every Unity call in turn and prints the Android log to standard
 * output instead of asserting anything. It reuses MainActivityTest's launch, unity and ROLE.
 */
package com.renrilix.jinkesi;

import static com.renrilix.jinkesi.MainActivityTest.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Unity's calls on the launched app, the Android log on the console. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() {
		// Set before launch, so the log from init onward reaches the console.
		ShadowLog.stream = System.out;
		launch().setup();
		unity().CreateRole(ROLE);
		unity().UpdatePlayerInfo("roleName=Ren");
		unity().UpdateLevel(4);
		unity().Login();
		unity().Pay("600 abc|x 9001");
		unity().LoginOut();
		unity().Exit();
		// This last unity() delivers the queued exit answer before the finishing flag is printed.
		System.out.println("finishing: " + unity().isFinishing());
	}
}
