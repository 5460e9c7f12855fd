// Stand-in for the channel's login and billing SDK: logs each call and what it got, signs in one local
// account, refuses every payment. It answers init's listener through the main thread's queue.
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pgame.sdkall.entity.*;
import com.pgame.sdkall.listener.SDKListener;

import java.lang.reflect.Field;
import java.util.function.Consumer;

public class QYManager {
	private static final QYManager instance = new QYManager();
	private SDKListener listener;

	public static QYManager getInstace() {
		return instance;
	}

	public void init(SdkInitInfo info, SDKListener listener) {
		log("init", info);
		this.listener = listener;
		answer(l -> l.onInit(0));
	}

	public void login() {
		log("login", null);
		CallbackInfo info = new CallbackInfo();
		info.userId = "10001";
		info.platfromId = "1";
		info.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		info.sign = Integer.toHexString((info.userId + info.timestamp).hashCode());
		answer(l -> l.onLogin(info, 0));
	}

	public void logout() {
		log("logout", null);
		answer(l -> l.onLogout(0));
	}

	public void pay(QYPayInfo payInfo) {
		log("pay", payInfo);
		answer(l -> l.onPay(1));
	}

	public void sdkRoleInfo(RoleInfos info) {
		log("sdkRoleInfo", info);
	}

	public void sdkExit() {
		log("sdkExit", null);
		answer(l -> l.onExit(0));
	}

	public void sdkDestroy() {
		log("sdkDestroy", null);
		listener = null;
	}

	public void onStart(Activity activity) { log("onStart", null); }
	public void onResume(Activity activity) { log("onResume", null); }
	public void onPause(Activity activity) { log("onPause", null); }
	public void onStop(Activity activity) { log("onStop", null); }
	public void onNewIntent(Activity activity, Intent intent) { log("onNewIntent", null); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode, null);
	}

	private void answer(Consumer<SDKListener> answer) {
		new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) answer.accept(listener); });
	}

	/** Logs the call and each field of the entity it got. */
	private static void log(String call, Object entity) {
		StringBuilder line = new StringBuilder(call);
		for (Field field : entity == null ? new Field[0] : entity.getClass().getFields()) {
			try {
				line.append(' ').append(field.getName()).append('=').append(field.get(entity));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		Log.i("QYManager", line.toString());
	}
}
