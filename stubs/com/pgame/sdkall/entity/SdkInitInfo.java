// Stand-in for the channel SDK: init settings.
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {
	public Context mCtx;
	public boolean debugModle;

	public void setmCtx(Context value) { mCtx = value; }
	public void setDebugModle(boolean value) { debugModle = value; }
}
