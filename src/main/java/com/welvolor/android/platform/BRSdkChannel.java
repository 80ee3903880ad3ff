/*
 * Base for a platform channel. init stores the activity and the result listener, registers the
 * collected lifecycle listeners, reads Code and SdkCode from the config, and then calls
 * onProtocol. A subclass calls onProtocolEnd, which leads to onInit or to exit, and reports each
 * action through the success and failure helpers. All of these helpers funnel into the game's
 * BRSdkState.Listener with fixed action names. sdkState is the single state object that core b
 * passes back into every action.
 */
package com.welvolor.android.platform;

import android.app.Activity;

import com.welvolor.android.bean.*;
import com.welvolor.android.core.c;
import com.welvolor.android.event.*;
import com.welvolor.android.ui.i;
import com.welvolor.android.utils.*;

import java.io.InputStream;
import java.net.*;
import java.util.*;

public abstract class BRSdkChannel {

	/**
	 * One instance lives as long as the channel; its fields change as actions succeed, and every
	 * result hands this same object to the game.
	 */
	public final BRSdkState sdkState = new BRSdkState();
	/**
	 * core b iterates this list directly for the relayed callbacks.
	 */
	public final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
	protected Activity activity;

	public void init(Activity activity, BRSdkState.Listener listener) {
		this.activity = activity;
		sdkState.setListener(listener);
		// Only listeners added before init are registered with the Application. Ones added later
		// still get the relayed calls from core b, but no Activity lifecycle events.
		lifecycleListeners.forEach(activity.getApplication()::registerActivityLifecycleCallbacks);
		// A missing key gives an empty string, never null.
		setSdkCode(getParams("Code", ""), getParams("SdkCode", ""));
		onProtocol();
	}

	protected void addOnLifecycleListener(BRLifecycleListener listener) {
		lifecycleListeners.add(listener);
	}

	protected void setSdkCode(String code, String sdkCode) {
		sdkState.setCode(code);
		sdkState.setSdkCode(sdkCode);
	}

	protected String getParams(String key, String def) {
		return c.getInstance().getProperty(key, def);
	}

	protected static String fmtNull(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	public abstract void onProtocol();

	public abstract void onInit(BRSdkState sdkState);

	public abstract void onLogin(boolean autoLogin);

	public abstract void onUpRole(BRSdkState sdkState, BRSdkRole sdkRole);

	public abstract void onPayment(BRSdkState sdkState, BRSdkPay sdkPay);

	public abstract void onLogout(BRSdkState sdkState);

	public abstract void onFloating(boolean visible);

	/**
	 * A refused protocol finishes the activity instead of initialising.
	 */
	protected void onProtocolEnd(boolean agree) {
		if (agree) {
			onInit(sdkState);
		} else {
			onExit();
		}
	}

	public void onExit() {
		activity.finish();
	}

	protected void onInitSuccess() {
		onResult("init", true, "");
	}

	protected void onInitFailure(String message) {
		onResult("init", false, message);
	}

	/**
	 * The user id doubles as the result message, for example login true 515001.
	 */
	protected void onLoginSuccess(String userId) {
		sdkState.setUserId(userId);
		onResult("login", true, userId);
	}

	protected void onLoginFailure(String message) {
		onResult("login", false, message);
	}

	protected void onUpRoleSuccess() {
		onResult("upRole", true, "");
	}

	protected void onUpRoleFailure(String message) {
		onResult("upRole", false, message);
	}

	protected void onPaymentSuccess() {
		onResult("pay", true, "");
	}

	protected void onPaymentFailure(String message) {
		onResult("pay", false, message);
	}

	protected void onLogoutSuccess() {
		// Cleared so that later reads see no signed-in user.
		sdkState.setUserId(null);
		onResult("logout", true, "");
	}

	protected void onLogoutFailure() {
		onResult("logout", false, "");
	}

	/**
	 * Throws NullPointerException if init has not set a listener yet.
	 */
	private void onResult(String action, boolean success, String message) {
		sdkState.getListener().onResult(sdkState, action, success, message);
	}

	protected void showMessage(String title, String message) {
		// Posted to the UI thread so it may be called from the httpGet worker thread.
		activity.runOnUiThread(() -> new i(title, message).show());
	}

	/**
	 * Starts a new thread for each call; the listener gets the body on success, or null together
	 * with the thrown error on failure.
	 */
	protected void httpGet(String url, BRHashMap params, BRHttpListener listener) {
		new Thread(() -> {
			try {
				StringBuilder query = new StringBuilder(url);
				for (Map.Entry<String, Object> param : params.entrySet()) {
					query.append(query.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(fmtNull(param.getValue()), "UTF-8"));
				}
				try (InputStream in = new URL(query.toString()).openStream()) {
					// The \A delimiter makes next() return the whole stream as one token; an empty
					// body throws NoSuchElementException, which the catch reports as an error.
					listener.onResponse(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), null);
				}
			} catch (Throwable t) {
				listener.onResponse(null, t);
			}
		}).start();
	}

	/**
	 * Reports true only when both name and idCard are non-null and non-empty; userId and piStatus
	 * are only logged.
	 */
	public static void onIdentify(String userId, String name, String idCard, String pi, PiStatus piStatus,
			IdentifyListener listener) {
		BRLogger.d("onIdentify...%s...%s", userId, piStatus);
		listener.onIdentify(BRUtils.isNotEmpty(name) && BRUtils.isNotEmpty(idCard));
	}

	public enum PiStatus {
		unknown
	}

	public interface IdentifyListener {

		void onIdentify(boolean authRt);
	}
}
