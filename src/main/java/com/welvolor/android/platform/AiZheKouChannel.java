/*
 * Adapts the KyzhLib SDK to the BRSdkChannel contract: each on* hook forwards a game request to
 * KyzhLib and turns its listener callbacks into the base class's success or failure calls. Login
 * takes two steps, the SDK login and then an HTTP lookup of the user's identity, before login
 * success is reported. onInit initializes the SDK with the configured keys and installs the
 * account-change listener that reports logouts. The instance registers itself for lifecycle
 * callbacks, which here only log.
 */
package com.welvolor.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.LogoutListener;
import com.kyzh.sdk2.listener.PayListener;
import com.welvolor.android.bean.BRSdkPay;
import com.welvolor.android.bean.BRSdkRole;
import com.welvolor.android.bean.BRSdkState;
import com.welvolor.android.event.BRHttpListener;
import com.welvolor.android.event.BRLifecycleListener;
import com.welvolor.android.utils.BRHashMap;
import com.welvolor.android.utils.BRJson;
import com.welvolor.android.utils.BRLogger;
import com.welvolor.android.utils.BRUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AiZheKouChannel extends BRSdkChannel implements BRLifecycleListener {

	static final String TAG = "爱折扣.515酷玩";
	static final String FLAG = "brazk";

	public AiZheKouChannel() {
		super();

		// Registering in the constructor is what makes the onActivity* and other lifecycle methods
		// below receive calls.
		this.addOnLifecycleListener(this);//订阅生命周期

		BRLogger.d("BRSDK.CHANNEL: %s", TAG);
	}

	/**
	 * Ignores both arguments and always sets the fixed flag and its "_sdk" form, so every caller
	 * ends up with the same identifier.
	 */
	@Override
	protected void setSdkCode(String code, String sdkCode) {
		//统一渠道标识 XXX_sdk
		super.setSdkCode(FLAG, FLAG + "_sdk");
	}

	/**
	 * No agreement is shown; reporting true ends the protocol step straight away so startup
	 * continues.
	 */
	@Override
	public void onProtocol() {
		super.onProtocolEnd(true);//直接关闭协议窗口
	}

	@Override
	public void onInit(final BRSdkState sdkState) {
		BRLogger.d("onInit...start...");

		// The three keys come from channel params and default to empty strings when absent; the
		// outcome arrives through the listener, not as a return value.
		KyzhLib.init(activity, getParams("AppId", ""), getParams("LoginKey", ""), getParams("PayKey", ""),
				true, true, new InitListener() {
					@Override
					public void success() {
						BRLogger.d("");
						//初始化成功回调
						onInitSuccess();
					}

					@Override
					public void error() {
						BRLogger.d("");
						// Failure is reported with an empty reason, and the user also sees a
						// message.
						onInitFailure("");
						showMessage(TAG, "初始化失败");
					}
				});
		// Account changes on the SDK side are treated as logouts, so the game hears of a sign-out
		// even when onLogout was never called.
		KyzhLib.setChangeAmountListener(new LogoutListener() {
			@Override
			public void success() {
				BRLogger.d("");
				onLogoutSuccess();
			}

			@Override
			public void error(String str) {
				BRLogger.d("%s", str);
				onLogoutFailure();
			}
		});

		BRLogger.d("onInit....end....");
	}

	@Override
	public void onLogin(boolean autoLogin) {
		BRLogger.d("onLogin...start...%s", String.valueOf(autoLogin));

		// A successful SDK login is not reported yet; it is held until requestUserInfo finishes.
		KyzhLib.startLogin(new AccountListener() {
			@Override
			public void success(String token, String userId) {
				BRLogger.d("%s", userId);
				requestUserInfo(token,userId);
			}

			@Override
			public void error(String str) {
				BRLogger.d("%s", str);
				onLoginFailure(str);
				showMessage(TAG, str);
			}
		});

		BRLogger.d("onLogin....end....");
	}

	/**
	 * Fetches identity data for the token and ends in onLoginSuccess with the SDK user id on every
	 * successful response, whatever its content.
	 */
	private void requestUserInfo(String token, final String userId) {
		BRHashMap brHashMap=new BRHashMap();
		brHashMap.put("token",token);
		String url=getParams("LoginUrl", "https://api.515izk.com/?ct=sdk&ac=user_login");
		httpGet(url, brHashMap, new BRHttpListener() {

			@Override
			protected void onSuccess(String data) throws Throwable {
				BRLogger.d("%s",data);
				try {
					JSONObject res=new JSONObject(data);
					int code=res.getInt("code");
					// Only code 1 carries identity fields. They go to onIdentify, and login
					// success is reported from its callback, after identification. Any other code
					// skips identification and reports login at once.
					if(code==1){
						JSONObject userInfo=res.getJSONObject("data");
						String idCard=userInfo.getString("idcard");
						String name=userInfo.getString("name");
						String pi=userInfo.getString("pi");
						BRSdkChannel.onIdentify(userId,name,idCard,pi, PiStatus.unknown,
								authRt -> AiZheKouChannel.super.onLoginSuccess(userId));
					}else{
						AiZheKouChannel.super.onLoginSuccess(userId);
					}
				} catch (JSONException e) {
					BRLogger.w(e);
					AiZheKouChannel.super.onLoginSuccess(userId);
				}
			}
		});
	}

	@Override
	public void onUpRole(BRSdkState sdkState, BRSdkRole sdkRole) {
		BRLogger.d("onUpRole...start...%s", BRJson.toJson(sdkRole));

		// Each role field passes through fmtNull before it is handed to the SDK; the result is
		// reported only from the listener.
		KyzhLib.pushRoleInfo(fmtNull(sdkRole.getRoleName()), fmtNull(sdkRole.getRoleId()), fmtNull(sdkRole.getRoleLevel()),
				fmtNull(sdkRole.getRolePower()), fmtNull(sdkRole.getServerId()), fmtNull(sdkRole.getServerName()),
				new GuestLoginListener() {
					@Override
					public void success() {
						BRLogger.d("");
						//上报成功回调
						onUpRoleSuccess();
					}

					@Override
					public void error(String str) {
						BRLogger.d("%s", str);
						// The SDK's error text is logged but not passed on; the failure is
						// reported with an empty reason.
						onUpRoleFailure("");
					}
				});
		BRLogger.d("onUpRole....end....");
	}



	@Override
	public void onPayment(BRSdkState sdkState, BRSdkPay sdkPay) {
		BRLogger.d("onPayment...start...%s", BRJson.toJson(sdkPay));
		String orderid = sdkPay.getOrderNum();
		String serverid = fmtNull(sdkPay.getServerId());
		// The price is in hundredths. For example, if fmtInt yields 600, dividing by 100f gives
		// 6.0 and the string "6.0" is sent.
		String money = BRUtils.fmtInt(sdkPay.getProductPrice()) / 100f + "";
		String roleId = fmtNull(sdkPay.getRoleId());

		// The order number is passed twice, as the first and the last string argument.
		KyzhLib.startPay(activity, orderid, serverid, money, roleId, orderid, new PayListener() {
			@Override
			public void success(String payMethod) {
				BRLogger.d("%s", payMethod);
				//支付成功回调
				onPaymentSuccess();
			}

			@Override
			public void error(String str) {
				BRLogger.d("%s", str);
				//支付失败回调
				onPaymentFailure(str);
			}
		});
		BRLogger.d("onPayment....end....");
	}

	@Override
	public void onLogout(BRSdkState sdkState) {
		BRLogger.d("onLogout...start...");


		// Success here goes through the same onLogoutSuccess path as the account-change listener
		// installed in onInit.
		KyzhLib.LogoffAmount(new GuestLoginListener() {
			@Override
			public void success() {
				BRLogger.d("");
				onLogoutSuccess();
			}

			@Override
			public void error(String str) {
				BRLogger.d("%s", str);
				onLogoutFailure();
			}
		});

		BRLogger.d("onLogout....end....");
	}

	@Override
	public void onExit() {
		BRLogger.d("onExit...start...");

		// Only the base exit runs; the SDK gets no exit call.
		super.onExit();

		BRLogger.d("onExit....end....");
	}

	@Override
	public void onFloating(boolean visible) {
		// Only logs; the floating window is neither shown nor hidden here.
		BRLogger.d("onFloating...start...%s", String.valueOf(visible));
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		BRLogger.d("onActivityCreated...start...%s...%s", activity, bundle);
		//游戏生命周期回调
		if (activity == this.activity) {
			BRUtils.isNotEmpty(activity);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		BRLogger.d("onActivityStarted...start...%s", activity);
		//游戏生命周期回调
		if (activity == this.activity) {
			BRUtils.isNotEmpty(activity);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		BRLogger.d("onActivityResumed...start...%s", activity);
		//游戏生命周期回调
		if (activity == this.activity) {
			BRUtils.isNotEmpty(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		BRLogger.d("onActivityPaused...start...%s", activity);
		//游戏生命周期回调
		if (activity == this.activity) {
			BRUtils.isNotEmpty(activity);
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		BRLogger.d("onActivityStopped...start...%s", activity);
		//游戏生命周期回调
		if (activity == this.activity) {
			BRUtils.isNotEmpty(activity);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, bundle);
		//游戏生命周期回调
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		BRLogger.d("onActivityDestroyed...start...%s", activity);
		//游戏生命周期回调
		if (activity == this.activity) {
			BRUtils.isNotEmpty(activity);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode,
				Arrays.toString(permissions), Arrays.toString(grantResults)); //游戏生命周期回调 权限回调
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);//游戏生命周期回调
	}

	@Override
	public void onConfiguration(Configuration configuration) {
		BRLogger.d("onConfiguration...start...%s", configuration);//游戏生命周期回调 屏幕方向
	}

}
