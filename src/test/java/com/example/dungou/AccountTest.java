/*
 * Robolectric tests of the account flows against AppTest's stub server: login, registration,
 * password reset, and QQ and WeChat login. Each test types into fields and clicks, then waits for
 * the expected toast or started activity. It then checks the server's user records and the values
 * saved in MyApplication.userPrefs.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.dungou.app.MyApplication;
import com.example.dungou.wxapi.WXEntryActivity;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

	/**
	 * Empty strings exercise the field checks that come before any request.
	 */
	private static void login(LoginActivity activity, String name, String password) {
		type(activity, R.id.username, name);
		type(activity, R.id.password, password);
		click(activity, R.id.login);
	}

	@Test
	public void loginChecksFieldsAndAnswersThenSavesTheUser() throws Exception {
		LoginActivity activity = start(LoginActivity.class);
		login(activity, "", "secret");
		toast("用户名不能为空");
		login(activity, "tom", "");
		toast("密码不能为空");
		// With the server stopped the request fails, and the assertion shows the progress dialog
		// was closed on that failure.
		stopServer();
		login(activity, "tom", "secret");
		toast("网络异常");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Calls the @Before method directly to bring the server back; it also clears the data, so
		// the user is added after it.
		startServer();
		server.newUser("tom", "13800000001", "secret", "");
		login(activity, "nobody", "secret");
		toast("用户不存在");
		login(activity, "tom", "wrong");
		toast("用户名或密码不正确");

		login(activity, "tom", "secret");
		started(Main1Activity.class);
		// Expects the first user created after clearing to get id "1".
		assertEquals("1", MyApplication.userPrefs.getUid());
		assertEquals("tom", MyApplication.userPrefs.getUserName());
		assertEquals("13800000001", MyApplication.userPrefs.getPhone());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Walks registration through each refusal, then success: a malformed phone, an already
	 * registered phone, mismatched passwords, a wrong code and a taken name.
	 */
	@Test
	public void registerChecksCodeAndPasswordsThenOpensLogin() {
		server.newUser("taken", "13900000000", "secret", "");
		Regist activity = start(Regist.class);
		type(activity, R.id.user_phone, "12345");
		click(activity, R.id.get_pin);
		toast("请填写正确的手机号");
		type(activity, R.id.user_phone, "13900000000");
		click(activity, R.id.get_pin);
		toast("该用户已经注册");

		type(activity, R.id.user_phone, "13800000002");
		click(activity, R.id.get_pin);
		toast("验证码发送成功");
		// The server keeps each sent code keyed by phone, so the test can type the real one.
		String code = server.codes.get("13800000002");
		// After sending, the button shows a countdown ending in 秒 and stops taking clicks.
		assertTrue(text(activity, R.id.get_pin).endsWith("秒"));
		assertFalse(activity.getCodeButton.isClickable());

		type(activity, R.id.user_name, "jerry");
		type(activity, R.id.ver_code, code);
		type(activity, R.id.password_1, "abc");
		type(activity, R.id.password_2, "abd");
		click(activity, R.id.sure);
		toast("两次密码不一致");
		type(activity, R.id.password_2, "abc");
		// Chooses a wrong code that differs from the real one: "000000", or "111111" when the real
		// code is "000000".
		type(activity, R.id.ver_code, "000000".equals(code) ? "111111" : "000000");
		click(activity, R.id.sure);
		toast("验证码不对");
		// A wrong code must not create the user on the server.
		assertTrue(server.find(server.users, "userName", "jerry") == null);
		type(activity, R.id.ver_code, code);
		type(activity, R.id.user_name, "taken");
		click(activity, R.id.sure);
		toast("该账号已被注册");

		type(activity, R.id.user_name, "jerry");
		click(activity, R.id.sure);
		started(LoginActivity.class);
		assertEquals("abc", server.find(server.users, "userName", "jerry").get("password"));
	}

	@Test
	public void resetPasswordOfARegisteredPhoneThenTheNewOneLogsIn() {
		server.newUser("tom", "13800000003", "old", "");
		// A second user shows that a code sent to one phone cannot reset another phone's password.
		server.newUser("ann", "13800000004", "ann's", "");
		Reset_psw activity = start(Reset_psw.class);
		type(activity, R.id.phone_et, "13800000009");
		click(activity, R.id.get_pin);
		toast("验该手机号未注册");
		type(activity, R.id.phone_et, "13800000003");
		click(activity, R.id.get_pin);
		toast("验证码发送成功");
		type(activity, R.id.phone_et, "13800000004");
		// The code sent to ...0003 is typed with phone ...0004, so the server refuses it and ann's
		// password is unchanged.
		type(activity, R.id.code_et, server.codes.get("13800000003"));
		type(activity, R.id.pwd1_et, "new");
		type(activity, R.id.pwd2_et, "new");
		click(activity, R.id.sure);
		toast("验证码不对");
		assertEquals("ann's", server.find(server.users, "userName", "ann").get("password"));
		type(activity, R.id.phone_et, "13800000003");
		click(activity, R.id.sure);

		// Opens MainActivity from the very intent the reset page started. WeChat opens
		// WXEntryActivity and QQ fails authorization. The old password is refused inline in the
		// message view, and the new one logs in.
		MainActivity main = start(MainActivity.class, started(MainActivity.class));
		click(main, R.id.weixin);
		started(WXEntryActivity.class);
		click(main, R.id.qq33);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auth_failure), ShadowToast.getTextOfLatestToast());
		type(main, R.id.username, "tom");
		type(main, R.id.password, "old");
		click(main, R.id.login);
		waitFor(() -> "用户名或密码不正确".equals(text(main, R.id.message)));
		type(main, R.id.password, "new");
		click(main, R.id.login);
		started(Main1Activity.class);
		assertEquals("1", MyApplication.userPrefs.getUid());
	}

	@Test
	public void qqLoginSendsTheProfileToTheServerThenOpensMain() throws Exception {
		LoginActivity activity = start(LoginActivity.class);
		click(activity, R.id.qq33);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auth_failure), ShadowToast.getTextOfLatestToast());

		// Calls the QQ listeners directly, first with a token answer, then with two profile
		// answers.
		QqLoginListener listener = new QqLoginListener(activity);
		listener.a(new JSONObject("{\"openid\":\"qq-1\",\"access_token\":\"t\"}"));
		// An empty profile must add exactly one toast. The profile with a nickname registers the
		// QQ user under that name and stores the user's id as the uid.
		int shown = ShadowToast.shownToastCount();
		new QqUserInfoListener(listener).a(new JSONObject("{}"));
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		new QqUserInfoListener(listener).a(new JSONObject("{\"nickname\":\"小明\"}"));
		started(Main1Activity.class);
		Map<String, String> user = server.find(server.users, "openid", "qq-1");
		assertEquals("小明", user.get("userName"));
		assertEquals(user.get("id"), MyApplication.userPrefs.getUid());
	}

	@Test
	public void wechatLoginTakesTheAuthResponseAndTheProfileThenOpensMain() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.weixin);
		Intent intent = started(WXEntryActivity.class);
		WXEntryActivity activity = start(WXEntryActivity.class, intent);
		assertFalse(MyApplication.initialized);

		// An auth response with error code -2 must finish the entry activity at once.
		Intent cancelled = new Intent(intent).putExtra(com.tencent.b.b.d.b.ERROR_CODE, -2);
		WXEntryActivity other = start(WXEntryActivity.class, cancelled);
		assertTrue(other.isFinishing());

		// A nickname with a space and & checks that the name reaches the server unchanged; an
		// empty headimgurl is accepted.
		byte[] profile = "{\"openid\":\"wx-1\",\"nickname\":\"Li Lei&Han\",\"headimgurl\":\"\"}".getBytes(StandardCharsets.UTF_8);
		// The status-200 profile bytes are passed straight to the handler, which must register the
		// user and finish the entry activity.
		new WechatUserInfoHandler(new WechatLogin(activity)).a(200, null, profile);
		started(Main1Activity.class);
		Map<String, String> user = server.find(server.users, "openid", "wx-1");
		assertEquals("Li Lei&Han", user.get("userName"));
		assertEquals(user.get("id"), MyApplication.userPrefs.getUid());
		assertTrue(activity.isFinishing());
	}
}
