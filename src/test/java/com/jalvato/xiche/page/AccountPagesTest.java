/*
 * Drives the account pages under Robolectric against a local backend, logged in as the seeded
 * account before each test. Each test opens a page, clicks its views, and waits with
 * Calls.idleUntil until the server's answer shows in views, toasts or UserApi's static fields.
 * Some tests then reread the server through UserApi, to check that the change was stored and not
 * only shown. Dialogs are reached through Screens.dialog(), and intents for other apps through
 * screens.external.
 */
package com.jalvato.xiche.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Calls.Result;
import com.jalvato.net.Screens;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.account.UserApiTest;
import com.jalvato.xiche.pay.AlipayStarter;

import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class AccountPagesTest
{
	private BackendServer server;
	private Screens screens;

	@Before
	public void setUp() throws Exception
	{
		server = Calls.startBackend();
		screens = new Screens();
		UserApiTest.login(UserApiTest.PHONE, "123456");
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	@Test
	public void changeNicknameAndGender() throws Exception
	{
		PageWo_Profile profile = OrdersTest.fromMe(screens, R.id.btn_user_profile, PageWo_Profile.class);
		assertEquals("小明", Screens.text(profile, R.id.txt_nickname));
		assertEquals("男", Screens.text(profile, R.id.txt_gender));
		// The spinners show only while a change is sent.
		assertEquals(View.GONE, profile.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.progressBar2).getVisibility());
		// The nickname dialog's EditText is the first child of itemContainer; the label changes
		// only after the server answers, hence the wait.
		profile.findViewById(R.id.btn_nickname).performClick();
		((EditText) ((ViewGroup) Screens.dialog().findViewById(R.id.itemContainer)).getChildAt(0)).setText("大明");
		Screens.click(Screens.dialog(), "确定");
		Calls.idleUntil(() -> Screens.text(profile, R.id.txt_nickname).equals("大明"));
		assertEquals("大明", Screens.text(profile, R.id.txt_nickname));

		profile.findViewById(R.id.btn_gender).performClick();
		Screens.click(Screens.dialog(), "女");
		Calls.idleUntil(() -> Screens.text(profile, R.id.txt_gender).equals("女"));
		// Choosing 女 sets sex to 0; getUserInfo then rereads the profile, so both changes are
		// checked on the server.
		assertEquals(0, UserApi.sex);
		Result info = new Result();
		UserApi.getUserInfo(info.ok, info.err);
		info.ok();
		assertEquals("大明", UserApi.nickname);
		assertEquals(0, UserApi.sex);
	}

	@Test
	public void uploadAPortraitPickedFromTheGallery() throws Exception
	{
		PageWo_Profile profile = OrdersTest.fromMe(screens, R.id.btn_user_profile, PageWo_Profile.class);
		// The gallery choice starts an ACTION_GET_CONTENT intent, which is in screens.external
		// after settle().
		profile.findViewById(R.id.btn_avatar).performClick();
		Screens.click(Screens.dialog(), "从相册选择");
		screens.settle();
		Intent pick = screens.external.get(0);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		// The shadow content resolver serves a PNG from the backend's images for this Uri, and
		// receiveResult hands the page the pick as if the gallery had answered.
		Uri picture = Uri.parse("content://gallery/picture/1");
		shadowOf(profile.getContentResolver()).registerInputStream(picture, new FileInputStream("stubs/backend/images/event1.png"));
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		Calls.idleUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
		assertNotNull(UserApi.portrait);
		// The avatar turns into a BitmapDrawable only once the uploaded image is loaded, after the
		// toast.
		Calls.idleUntil(() -> profile.avatarView.getDrawable() instanceof BitmapDrawable);
		assertTrue(profile.avatarView.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void addAPlateThenTheSameOneAgain() throws Exception
	{
		PageWo_CarList cars = OrdersTest.fromMe(screens, R.id.btn_vehicle_info, PageWo_CarList.class);
		// The wait ensures the two seeded cars are listed. Pressing add with an empty input only
		// toasts, at once.
		Calls.idleUntil(() -> cars.carContainer.getChildCount() == 2);
		cars.findViewById(R.id.textButton).performClick();
		assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
		cars.plateInput.setText("沪D22222");
		cars.findViewById(R.id.textButton).performClick();
		Calls.idleUntil(() -> cars.carContainer.getChildCount() == 3);
		assertTrue(Screens.shows(cars.carContainer, "沪D22222"));
		// Adding the same plate again is refused by the server and shown as 车辆已存在.
		cars.plateInput.setText("沪D22222");
		cars.findViewById(R.id.textButton).performClick();
		Calls.idleUntil(() -> "车辆已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("车辆已存在", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens the address list from the profile and waits for it to load. One or two entries are the
	 * counts the seeded account can show here; callers assert the exact number.
	 */
	PageWo_AddressList addresses() throws Exception
	{
		PageWo_Profile profile = OrdersTest.fromMe(screens, R.id.btn_user_profile, PageWo_Profile.class);
		profile.findViewById(R.id.btn_address).performClick();
		PageWo_AddressList list = screens.waitFor(PageWo_AddressList.class);
		Calls.idleUntil(() -> list.addresses.size() == 2 || list.addresses.size() == 1);
		return list;
	}

	/**
	 * The cached list is cleared first, so the count is the server's and not what a page kept.
	 */
	static int saved() throws Exception
	{
		Result saved = new Result();
		UserApi.cleanCache("User.GetAddressList");
		UserApi.getAddressList(saved.ok);
		return ((java.util.List) saved.ok()).size();
	}

	@Test
	public void deleteAnAddressUndoThenDeleteItForGood() throws Exception
	{
		PageWo_AddressList list = addresses();
		assertEquals(2, list.addresses.size());
		// textButton puts the list into edit mode, where each row shows a delete button.
		list.findViewById(R.id.textButton).performClick();
		View firstDelete = ((ViewGroup) list.findViewById(R.id.addressContainer)).getChildAt(0).findViewById(R.id.deleteButton);
		assertEquals(View.VISIBLE, firstDelete.getVisibility());
		// Delete, then undo at once; after 2.2 s, past the two-second window, the server still
		// holds two addresses.
		firstDelete.performClick();
		list.findViewById(R.id.btn_restore).performClick();
		Thread.sleep(2200);
		screens.settle();
		assertEquals(2, saved());

		// Two seconds without an undo delete it, and the list opened again no longer has it.
		firstDelete.performClick();
		Thread.sleep(2200);
		Calls.idleUntil(() -> list.selectedAddress == null);
		list.onBackPressed();
		screens.waitFor(PageWo_Profile.class).findViewById(R.id.btn_address).performClick();
		PageWo_AddressList again = screens.waitFor(PageWo_AddressList.class);
		Calls.idleUntil(() -> again.addresses.size() == 1);
		assertEquals(1, again.addresses.size());
		assertEquals(1, saved());
	}

	@Test
	public void theWalletShowsBalanceAndCouponsAndARechargeAnswersUnpaid() throws Exception
	{
		// Seeded wallet: balance 100.00 and three coupons, one row each.
		PageWo_Wallet wallet = OrdersTest.fromMe(screens, R.id.btn_coupon, PageWo_Wallet.class);
		Calls.idleUntil(() -> wallet.coupons.size() == 3);
		assertEquals("100.00", Screens.text(wallet, R.id.txt_balance));
		assertEquals(3, ((ViewGroup) wallet.findViewById(R.id.couponContainer)).getChildCount());

		wallet.findViewById(R.id.btn_charge).performClick();
		// An empty amount is rejected with a toast. "." is rejected too, and the toast count
		// rising by one proves a new toast, not the earlier one still being latest.
		Screens.click(Screens.dialog(), "确定");
		assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
		EditText amount = (EditText) ((ViewGroup) Screens.dialog().findViewById(R.id.itemContainer)).getChildAt(0);
		int toasts = ShadowToast.shownToastCount();
		amount.setText(".");
		Screens.click(Screens.dialog(), "确定");
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
		// A valid 50 goes on to the payment choice; the payment answers unpaid, so the page toasts
		// 充值失败 and the balance stays 100.00.
		amount.setText("50");
		Screens.click(Screens.dialog(), "确定");
		Screens.click(Screens.dialog(), "支付宝");
		Calls.idleUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
		assertEquals("100.00", Screens.text(wallet, R.id.txt_balance));

		// The payment's answer still arrives after the pay thread has ended and the heap was collected.
		Result paid = new Result();
		// Called directly with an empty string; half a second lets the pay thread end before the
		// gc, and the error callback must still deliver -2.
		AlipayStarter.pay("", paid.ok, paid.err);
		Thread.sleep(500);
		System.gc();
		assertEquals(-2, paid.error());
	}
}
