/*
 * Walks the sign-in flows against the BackendServer: the first-run guide and event page, each
 * login error and a success, a restart that relies on the saved login, and registration and
 * password reset with the verification code read back from the server. setUp points the static
 * PageLogin.nextPage at PageHome, and the tests then wait for home after each successful login.
 */
package com.jalvato.xiche.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.ImageLoader;
import com.jalvato.net.RequestManager;
import com.jalvato.net.Screens;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class SignInTest
{
	private BackendServer server;
	private Screens screens;

	@Before
	public void setUp() throws Exception
	{
		server = Calls.startBackend();
		screens = new Screens();
		PageLogin.nextPage = PageHome.class;
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	static void type(android.app.Activity page, int id, String text)
	{
		((EditText) page.findViewById(id)).setText(text);
	}

	/** Closes the event page once its event has loaded. */
	static void closeEvent(Screens screens) throws Exception
	{
		PageEvent event = screens.waitFor(PageEvent.class);
		// Clicking before the close button has a listener would do nothing, so the wait covers the
		// event loading.
		Calls.idleUntil(() -> event.closeButton.hasOnClickListeners());
		event.closeButton.performClick();
	}

	PageLogin login(PageLogin page, String phone, String password) throws Exception
	{
		type(page, R.id.edt_phone, phone);
		type(page, R.id.edt_passwd, password);
		page.findViewById(R.id.btn_login).performClick();
		// Any toast ends the wait, since refusals and success both raise one; callers reset
		// ShadowToast first so an earlier toast doesn't end it at once.
		Calls.idleUntil(() -> ShadowToast.getLatestToast() != null);
		return page;
	}

	@Test
	public void aFreshInstallGoesThroughTheGuideAndTheEventToLogin() throws Exception
	{
		screens.start(PageEntry.class);
		PageGuide guide = screens.waitFor(PageGuide.class);
		guide.findViewById(R.id.btn_start).performClick();
		closeEvent(screens);
		screens.waitFor(PageLogin.class);
	}

	@Test
	public void loginTellsEachErrorAndASignedInStartReachesHome() throws Exception
	{
		// GUIDED is set so that, unlike the fresh install above, the start does not pass through
		// PageGuide.
		ImageLoader.putInt("GUIDED", 1);
		PageLogin page = (PageLogin) screens.start(PageLogin.class);
		// A twelfth digit is kept, and the number refused.
		type(page, R.id.edt_phone, "138000000001");
		type(page, R.id.edt_passwd, "123456");
		page.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// The stub's User.Login answers PHONE_ERROR for an unknown phone and PASSWORD_ERROR for a
		// wrong password, and the page shows each as its own toast.
		login(page, "13900000009", "x");
		assertEquals("手机号码不存在", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		login(page, "13800000000", "wrong");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		login(page, "13800000000", "123456");
		screens.waitFor(PageHome.class).onBackPressed();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Back from home: the login page, finding the user signed in, gives way to home.
		screens.waitFor(PageHome.class);
		assertTrue(page.isFinishing());

		// A new start: the login is in memory no more, only where it was saved.
		RequestManager.userId = 0;
		// With userId cleared, reaching home after the event page shows the login was restored
		// from what was saved, not from memory.
		Screens again = new Screens();
		again.start(PageEntry.class);
		closeEvent(again);
		again.waitFor(PageHome.class);
	}

	@Test
	public void registerWithTheIssuedCode() throws Exception
	{
		ImageLoader.putInt("GUIDED", 1);
		PageLogin login = (PageLogin) screens.start(PageLogin.class);
		login.findViewById(R.id.btn_register).performClick();
		PageRegister page = screens.waitFor(PageRegister.class);
		type(page, R.id.edt_phone, "13900000002");
		page.findViewById(R.id.btn_getVerify).performClick();
		// The stub stores a code on the session only when User.GetCode succeeds, and codeFor
		// returns null before that, so the code is read only once codePhone is set.
		Calls.idleUntil(() -> page.codePhone.equals("13900000002"));
		type(page, R.id.edt_verify, server.codeFor("13900000002"));
		type(page, R.id.edt_passwd, "secret");
		type(page, R.id.edt_repeat, "secret");
		page.agreeCheck.setChecked(true);
		page.findViewById(R.id.btn_register).performClick();
		screens.waitFor(PageHome.class);
		// The stub's User.Register creates an account for an unknown phone and signs the session
		// in, so home follows without a separate login.
		assertEquals("13900000002", UserApi.phone);
	}

	@Test
	public void resetThePasswordThenLogInWithIt() throws Exception
	{
		ImageLoader.putInt("GUIDED", 1);
		PageLogin login = (PageLogin) screens.start(PageLogin.class);
		login.findViewById(R.id.btn_forget_passwd).performClick();
		PageForgetPassword forget = screens.waitFor(PageForgetPassword.class);
		type(forget, R.id.edt_phone, "13800000000");
		forget.getVerifyButton.performClick();
		// settle runs inside the condition, so pending screen work is handled on every check until
		// the static phone is set.
		Calls.idleUntil(() -> { screens.settle(); return PageForgetPassword.phone.equals("13800000000"); });
		// For a known phone the same User.Register call stores the new password, which the login
		// at the end of the test relies on.
		type(forget, R.id.edt_verify, server.codeFor("13800000000"));
		forget.findViewById(R.id.btn_submit).performClick();
		PageChangePassword change = screens.waitFor(PageChangePassword.class);
		type(change, R.id.edt_passwd, "newpass");
		type(change, R.id.edt_repeat, "newpass");
		change.findViewById(R.id.btn_submit).performClick();
		// The reset signs the session in, so login goes on to home.
		screens.waitFor(PageHome.class);
		assertTrue(change.isFinishing() && forget.isFinishing());

		// Dropping the in-memory user id makes the second login prove the new password alone.
		RequestManager.setUserId(0);
		ShadowToast.reset();
		Screens again = new Screens();
		login((PageLogin) again.start(PageLogin.class), "13800000000", "newpass");
		again.waitFor(PageHome.class);
	}
}
