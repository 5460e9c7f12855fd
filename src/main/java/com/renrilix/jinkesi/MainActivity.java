/*
 * Connects the game's calls to a login and payment SDK singleton. onCreate builds one SDKListener
 * and starts SDK init with it. The listener passes login and logout results back to the game
 * through U3DInterface, and it sets isInited, which gates Login. Each game-facing method except
 * Exit first calls the base implementation and then posts its SDK call onto the UI thread.
 * Lifecycle callbacks are forwarded to the SDK, and role fields inherited from the base activity
 * feed both payments and role reports.
 */
package com.renrilix.jinkesi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;
import com.unity3d.player.UnityPlayer;
import com.zhwq.jyjh.CommonBaseActivity;
import com.zhwq.jyjh.MessageType;
import com.zhwq.jyjh.U3DInterface;

public class MainActivity extends CommonBaseActivity {
	private SDKListener mListener;
	/**
	 * Set only by an init callback with status 0 and read by Login's runnable; nothing here resets
	 * it to false.
	 */
	private boolean isInited = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mListener = new SDKListener() {
			
			@Override
			public void onPay(int code) {
				if (code == 0) {
					Print("支付成功");
				} else {
					Print("支付失败");
				}
			}
			
			@Override
			public void onLogout(int code) {
				if (code == 0) {
					Print("注销成功");
					U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
				} else {
					Print("注销失败");
				}		
			}
			
			@Override
			public void onLogin(Object obj, int code) {
				if (code == 0) {
					Print("登陆成功");
					// The cast assumes the SDK passes a CallbackInfo with code 0, and the game
					// receives its fields joined as key=value pairs separated by &.
					CallbackInfo callbackInfo = (CallbackInfo) obj;
					String loginInfo = "userId=" + callbackInfo.userId + "&platfromId=" + callbackInfo.platfromId + "&timestamp=" + callbackInfo.timestamp + "&sign=" + callbackInfo.sign;
					U3DInterface.SendMessage(MessageType.ON_LOGIN, loginInfo);
				} else {
					Print("登陆失败");
				}
			}
			
			@Override
			public void onInit(int statusCode) {
				if (statusCode == 0) {
					isInited = true;
					Print("初始化成功");
				} else {
					Print("初始化失败");
					// Each init failure starts another init with a fresh SdkInitInfo and the same
					// listener; unlike the first call in onCreate, this one does not set debug
					// mode.
					SdkInitInfo sdkinfo = new SdkInitInfo();
					sdkinfo.setmCtx(MainActivity.this);
					QYManager.getInstace().init(sdkinfo, mListener);
				}
			}
			
			@Override
			public void onExit(int code) {
				if (code == 0) {
					Print("退出成功");
					// The SDK is destroyed before the activity finishes, and onDestroy then calls
					// sdkDestroy again.
					QYManager.getInstace().sdkDestroy();
					MainActivity.this.finish();
				} else {
					Print("退出失败");
				}
			}
			
		};
		SdkInitInfo sdkinfo = new SdkInitInfo();
		sdkinfo.setmCtx(MainActivity.this);
		sdkinfo.setDebugModle(false);
		// Init starts only after mListener exists, because the listener is passed in here and is
		// reused by the retry in onInit.
		QYManager.getInstace().init(sdkinfo, mListener);
	}
	
	@Override
	public void CreateRole(String data) {		// 创建角色
		
		super.CreateRole(data);
		// super.CreateRole runs on the calling thread, while submitData runs later on the UI
		// thread and reads the role fields when it executes.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					public void run() {
						submitData(0);
					}
				});
		
		
	}

	@Override
	public void UpdatePlayerInfo(String data) {		// 升级昵称
		super.UpdatePlayerInfo(data);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				submitData(1);
			}
		});
	}

	@Override
	public void UpdateLevel(int level) {			// 升级角色
		super.UpdateLevel(level);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				submitData(2);
			}
		});
	}

	@Override
	public void Login() {							// 登陆接口
		super.Login();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// If init has not succeeded, Login only shows a toast and is not queued, so the
				// game has to call Login again.
				if (isInited) {
					QYManager.getInstace().login();
				} else {
					Toast.makeText(MainActivity.this,  "正在初始化 请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void LoginOut() {						// 注销接口
		super.LoginOut();
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				QYManager.getInstace().logout();
			}
		});
	}

	@Override
	public void Pay(final String payInfo) {
		super.Pay(payInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// payInfo must hold at least three space-separated tokens: amount, extra info and
				// order id. For "60 a|b X1", money is 60, orderid is X1 and exinfo is "a|X1". A
				// non-numeric first token or fewer than three tokens throws inside this runnable.
				String[] spStr = payInfo.split(" ");
				QYPayInfo info = new QYPayInfo();
				int money = Integer.parseInt(spStr[0]); 	 // 支付钱
				String orderid = spStr[2];
				String exinfo = spStr[1].split("\\|")[0] + "|" + orderid;
				
				String notifyurl = "http://center.example/api/charge/channel/jinkesi";
				info.setCallBackStr(exinfo);
				info.setCpOrderId(orderid);
				info.setGameGold("元宝");
				info.setMoreCharge(0);
				info.setNoticeUrl(notifyurl);
				info.setPayType(1);
				info.setProductName("元宝");
				info.setRate(10);
				info.setRoleId(roleId);
				info.setRoleName(roleName);
				info.setMoney(money);
				info.setExStr("");
				QYManager.getInstace().pay(info);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		QYManager.getInstace().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		QYManager.getInstace().onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		QYManager.getInstace().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		QYManager.getInstace().onStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		QYManager.getInstace().onActivityResult(this,requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        QYManager.getInstace().onNewIntent(this, intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		QYManager.getInstace().sdkDestroy();
	}
	
	@Override
	public void Exit() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				QYManager.getInstace().sdkExit();
			}
		});
	}
	
	/**
	 * type is 0 after role creation, 1 after a player info update and 2 after a level change. The
	 * role fields come from the base activity.
	 */
	public void submitData(int type) {
		RoleInfos info = new RoleInfos();
		info.setInfoType(type);
		info.setRoleId(roleId);
		info.setRoleLevel(roleLevel);
		info.setServerId(zoneId);
		info.setRoleName(roleName);
		info.setServerName(zoneName);
		info.setCreateRoleTime(roleCTime);
		info.setBalance(balance);
		info.setPartyName(partyName);
		// Set for every type as epoch seconds in text; for example, 12345678 ms gives "12345".
		info.setRoleUpLevelTime(System.currentTimeMillis() / 1000 + "");
		info.setVip(vip);
		QYManager.getInstace().sdkRoleInfo(info);
	}
}
