// Stand-in for the channel SDK: the login answer.
package com.pgame.sdkall.entity;

public class CallbackInfo {
	public String userId, platfromId, timestamp, sign;
}
