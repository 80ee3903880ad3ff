/*
 * Robolectric tests that drive the SDK through core b on a fresh activity, with the KyzhLib stub
 * and its local user server as the platform. setUp clears the shared c properties so that init
 * reloads brsdk.properties. Every result is then recorded as "action success message", and the
 * last state is kept. b, c and the stub are static, so setUp resets only the config; stub fields
 * such as account and realNames carry over between tests.
 */
package com.welvolor.android.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.kyzh.sdk2.init.KyzhLib;
import com.welvolor.android.R;
import com.welvolor.android.bean.*;
import com.welvolor.android.core.b;
import com.welvolor.android.core.c;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BRSdkTest {

	final List<String> results = new ArrayList<>();
	ActivityController<Activity> game;
	BRSdkState state;

	@Before
	public void setUp() {
		c.getInstance().clear();
		game = Robolectric.buildActivity(Activity.class).setup();
		init();
	}

	void init() {
		b.c().init(game.get(), (state, action, success, message) -> {
			this.state = state;
			results.add(action + " " + success + " " + message);
		});
	}

	static void awaitMain() throws InterruptedException {
		// Waits up to 200 × 25 ms = 5 s for a background thread such as httpGet to post to the
		// main looper, then runs everything queued there.
		for (int n = 0; n < 200 && shadowMainLooper().isIdle(); n++) {
			Thread.sleep(25);
		}
		idleMainLooper();
	}

	static boolean logged(String prefix) {
		// Searches Robolectric's captured logcat, which is how these tests see BRLogger.d traces.
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith(prefix));
	}

	static ShadowAlertDialog dialog() {
		return shadowOf(getLatestAlertDialog());
	}

	aa tapBall() {
		// Clicking the first child of a new BRUIFloating is expected to open an aa page, which is
		// returned as the latest dialog.
		new BRUIFloating(game.get()).getChildAt(0).performClick();
		return (aa) ShadowDialog.getLatestDialog();
	}

	@Test
	public void initSetsCodes() {
		// init alone yields one successful init result with an empty message, and the SdkCode
		// comes from brsdk.properties.
		assertEquals(List.of("init true "), results);
		assertEquals("brazk_sdk", state.getSdkCode());
	}

	@Test
	public void emptyAppIdFailsInitAndLogin() {
		// An empty AppId makes the second init fail, and login then fails with the stub's
		// uninitialised message, which is also shown in a dialog.
		c.getInstance().setProperty("AppId", "");
		init();
		b.c().login(false);
		idleMainLooper();
		assertEquals(List.of("init true ", "init false ", "login false 未初始化"), results);
		assertEquals("爱折扣.515酷玩", dialog().getTitle());
		assertEquals("未初始化", dialog().getMessage());
	}

	@Test
	public void loginIdentifiesRealNames() throws InterruptedException {
		// Account 515001 has no real-name record, so no identification is expected; once a record
		// for 515002 is stored, its login must reach onIdentify.
		KyzhLib.account = "515001";
		b.c().login(true);
		awaitMain();
		assertFalse(logged("onIdentify"));
		KyzhLib.account = "515002";
		KyzhLib.realNames.put("515002", Map.of("name", "张三", "idcard", "110101199001011234", "pi", "p2"));
		b.c().login(false);
		awaitMain();
		assertTrue(logged("onIdentify...515002"));
		assertEquals(List.of("init true ", "login true 515001", "login true 515002"), results);
		assertEquals("515002", state.getUserId());
	}

	@Test
	public void noticeComesBeforeLogin() {
		// With a Notice configured, login first shows the notice dialog and logs onLogin only
		// after that dialog is dismissed.
		c.getInstance().setProperty("Notice", "停服维护");
		b.c().login(false);
		assertEquals("公告", dialog().getTitle());
		assertFalse(logged("onLogin"));
		getLatestAlertDialog().dismiss();
		idleMainLooper();
		assertTrue(logged("onLogin"));
	}

	@Test
	public void failedRequestWaitsForShowingDialog() throws InterruptedException {
		// Nothing is expected to listen on port 1, so the login request fails with
		// ConnectException, and the error dialog must wait until the earlier dialog is dismissed.
		c.getInstance().setProperty("LoginUrl", "http://127.0.0.1:1/");
		i earlier = new i("提示", "先看这条");
		earlier.show();
		b.c().login(false);
		awaitMain();
		assertSame(earlier, getLatestAlertDialog());
		earlier.dismiss();
		idleMainLooper();
		assertTrue(dialog().getMessage().toString().contains("ConnectException"));
	}

	@Test
	public void upRoleNeedsRoleId() {
		BRSdkRole role = new BRSdkRole();
		// A role without a roleId fails; after r1 is set, the call succeeds and the log shows the
		// role JSON.
		b.c().upRole(role);
		role.setRoleId("r1");
		b.c().upRole(role);
		assertEquals(List.of("init true ", "upRole false ", "upRole true "), results);
		assertTrue(logged("onUpRole...start...{\"roleId\":\"r1\""));
	}

	@Test
	public void payGoesInYuanUnpaid() {
		BRSdkPay pay = new BRSdkPay();
		pay.setProductPrice("648");
		// The price 648 is expected to reach the stub as 6.48, that is 648 / 100, and the stub
		// always reports payment failure.
		b.c().pay(pay);
		assertEquals("pay false 未支付 6.48元", results.get(1));
	}

	@Test
	public void logoutAndSwitchClearUser() {
		// Both an explicit logout and the stub's account-change callback must clear userId and
		// report logout true.
		state.setUserId("515001");
		b.c().logout();
		assertNull(state.getUserId());
		state.setUserId("515001");
		KyzhLib.changeAmount();
		assertNull(state.getUserId());
		assertEquals(List.of("init true ", "logout true ", "logout true "), results);
	}

	@Test
	public void exitFinishesGame() {
		// exit must finish the activity through BRSdkChannel.onExit.
		b.c().exit();
		assertTrue(game.get().isFinishing());
	}

	@Test
	public void floatingReachesChannel() {
		b.c().floating(true);
		assertTrue(logged("onFloating...start...true"));
	}

	@Test
	public void lifecycleReachesChannel() {
		// Pausing exercises the Application lifecycle registration made in init; the other three
		// calls exercise the relays in core b.
		game.pause();
		b.c().onActivityResult(1, 2, null);
		b.c().onRequestPermissionsResult(3, new String[0], new int[0]);
		b.c().onConfigurationChanged(new Configuration());
		assertTrue(logged("onActivityPaused"));
		assertTrue(logged("onActivityResult...start...1...2"));
		assertTrue(logged("onRequestPermissionsResult...start...3"));
		assertTrue(logged("onConfiguration"));
	}

	@Test
	public void ballShowsIcon() {
		// Both the shared BRUIFloating and a freshly built one must show the welvolor_floating
		// drawable.
		for (BRUIFloating floating : new BRUIFloating[]{BRUIFloating.getInstance(), new BRUIFloating(game.get())}) {
			Drawable ball = ((ImageView) floating.getChildAt(0)).getDrawable();
			assertEquals(R.drawable.welvolor_floating, shadowOf(ball).getCreatedFromResId());
		}
	}

	@Test
	public void tapOpensUserPage() {
		aa page = tapBall();
		assertTrue(page.isShowing());
		// Expects the UserUrl page, which lives on the stub server's port 8515.
		assertEquals("http://127.0.0.1:8515/user", shadowOf(aa.webView(page)).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackThenCloses() {
		aa page = tapBall();
		ShadowWebView webView = shadowOf(aa.webView(page));
		// Two history entries make canGoBack true, so the first back goes back once and keeps the
		// page open, and the second back closes it.
		webView.pushEntryToHistory("a");
		webView.pushEntryToHistory("b");
		page.onBackPressed();
		assertTrue(page.isShowing());
		assertEquals(1, webView.getGoBackInvocations());
		page.onBackPressed();
		assertFalse(page.isShowing());
	}
}
