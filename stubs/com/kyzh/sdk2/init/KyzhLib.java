// Stand-in for the outside library com.kyzh.sdk2 and its user server, not the real one.
package com.kyzh.sdk2.init;

import android.app.Activity;

import com.kyzh.sdk2.listener.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class KyzhLib {

	// the account that signs in, real names (name, idcard, pi) by account
	public static String account = "515001";
	public static final Map<String, Map<String, String>> realNames = new ConcurrentHashMap<>();

	static final Map<String, String> tokens = new ConcurrentHashMap<>();
	static HttpServer server;
	static boolean inited;
	static LogoutListener changeAmountListener;

	public static void init(Activity activity, String appId, String loginKey, String payKey, boolean landscape,
			boolean debug, InitListener listener) {
		inited = !appId.isEmpty();
		try {
			if (inited && server == null) {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8515), 0);
				server.createContext("/", KyzhLib::userLogin);
				server.start();
			}
		} catch (IOException e) {
			inited = false;
		}
		if (inited) {
			listener.success();
		} else {
			listener.error();
		}
	}

	static void userLogin(HttpExchange exchange) throws IOException {
		String token = exchange.getRequestURI().getRawQuery().replaceAll("(.*&)?token=([^&]*).*", "$2");
		Map<String, String> record = realNames.get(tokens.getOrDefault(URLDecoder.decode(token, "UTF-8"), ""));
		byte[] body = new JSONObject(record == null ? Map.of("code", 0) : Map.of("code", 1, "data", record))
				.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void startLogin(AccountListener listener) {
		if (!inited) {
			listener.error("未初始化");
			return;
		}
		String token = UUID.randomUUID() + "+/=";
		tokens.put(token, account);
		listener.success(token, account);
	}

	public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String rolePower,
			String serverId, String serverName, GuestLoginListener listener) {
		if (roleId.isEmpty()) {
			listener.error("角色ID为空");
		} else {
			listener.success();
		}
	}

	public static void startPay(Activity activity, String orderId, String serverId, String money, String roleId,
			String extra, PayListener listener) {
		listener.error("未支付 " + money + "元");
	}

	public static void LogoffAmount(GuestLoginListener listener) {
		listener.success();
	}

	public static void setChangeAmountListener(LogoutListener listener) {
		changeAmountListener = listener;
	}

	public static void changeAmount() {
		changeAmountListener.success();
	}
}
