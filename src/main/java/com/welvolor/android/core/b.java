/*
 * Process-wide facade the game calls. init loads brsdk.properties from assets into the shared c
 * properties, builds the channel class named by the Channel key by reflection, and initialises it.
 * Login, role, payment, logout, floating, exit and the Activity result, permission and
 * configuration callbacks are then forwarded to that channel. init must run first, because if it
 * never created a channel every forwarding call throws NullPointerException. Only login is posted
 * to the UI thread; the other calls run on the caller's thread.
 */
package com.welvolor.android.core;

import android.app.Activity;
import android.content.*;
import android.content.res.Configuration;

import com.welvolor.android.bean.*;
import com.welvolor.android.platform.BRSdkChannel;
import com.welvolor.android.utils.BRLogger;

import java.io.InputStreamReader;

public class b {

	private static final b instance = new b();

	Activity activity;
	BRSdkChannel channel;

	public static b c() {
		return instance;
	}

	public static Context getContext() {
		return instance.activity;
	}

	public void init(Activity activity, BRSdkState.Listener listener) {
		this.activity = activity;
		try {
			// The file is read only while c is empty, so properties set after a clear, or left
			// over from an earlier init, are kept on re-init.
			if (c.getInstance().isEmpty()) {
				c.getInstance().load(new InputStreamReader(activity.getAssets().open("brsdk.properties"), "UTF-8"));
			}
			// The class needs a public no-argument constructor. A failure here or in channel.init
			// is only logged, and a failure before the assignment leaves the previous channel in
			// place (null on the first call).
			channel = (BRSdkChannel) Class.forName(c.getInstance().getProperty("Channel")).getConstructor().newInstance();
			channel.init(activity, listener);
		} catch (Exception e) {
			BRLogger.w(e);
		}
	}

	public void login(boolean autoLogin) {
		activity.runOnUiThread(new LoginWorker(this, autoLogin));
	}

	void doLogin(boolean autoLogin) {
		channel.onLogin(autoLogin);
	}

	public void upRole(BRSdkRole role) {
		// The channel's own sdkState goes along, so the implementation sees the codes and user id
		// set during init and login.
		channel.onUpRole(channel.sdkState, role);
	}

	public void pay(BRSdkPay pay) {
		channel.onPayment(channel.sdkState, pay);
	}

	public void logout() {
		channel.onLogout(channel.sdkState);
	}

	public void floating(boolean visible) {
		channel.onFloating(visible);
	}

	public void exit() {
		channel.onExit();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reaches only listeners added through addOnLifecycleListener; Activity lifecycle events
		// reach them separately, through the Application registration in BRSdkChannel.init.
		channel.lifecycleListeners.forEach(listener -> listener.onActivityResult(requestCode, resultCode, data));
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		channel.lifecycleListeners.forEach(listener -> listener.onRequestPermissionsResult(requestCode, permissions, grantResults));
	}

	public void onConfigurationChanged(Configuration configuration) {
		channel.lifecycleListeners.forEach(listener -> listener.onConfiguration(configuration));
	}
}
