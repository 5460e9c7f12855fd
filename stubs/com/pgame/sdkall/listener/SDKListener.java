// Stand-in for the channel SDK: its listener; code 0 is success.
package com.pgame.sdkall.listener;

public interface SDKListener {
	void onInit(int statusCode);
	void onLogin(Object obj, int code);
	void onLogout(int code);
	void onPay(int code);
	void onExit(int code);
}
