/*
 * Walks the car-wash booking flow under Robolectric. The home page opens the order form, whose
 * position, plate and time come from the map pages, the car chooser and the time dialog.
 * Submitting leads through a review page to the unpaid order's detail page, where the order is
 * paid or cancelled. Form state lives in PageXiche's static fields currentOrder and pricing, so
 * setUp clears it before the seeded login, and one test shifts the default time zone to check the
 * night slot.
 */
package com.jalvato.xiche.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Calls.Result;
import com.jalvato.net.Screens;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.account.UserApiTest;
import com.jalvato.xiche.view.PeriodPickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class BookingTest
{
	private BackendServer server;
	private Screens screens;

	@Before
	public void setUp() throws Exception
	{
		server = Calls.startBackend();
		screens = new Screens();
		// The static order and pricing outlive a test; clearing them keeps one test's order out of
		// the next.
		PageXiche.clearOrderState();
		UserApiTest.login(UserApiTest.PHONE, "123456");
	}

	@After
	public void tearDown()
	{
		server.stop();
		// Undoes the latitude override that submitChecksComeInOrder sets, so later tests locate
		// the device normally.
		System.clearProperty("xiche.latitude");
	}

	PageXiche openForm() throws Exception
	{
		screens.start(PageHome.class).findViewById(R.id.btn_xiche).performClick();
		PageXiche form = screens.waitFor(PageXiche.class);
		// Pricing loads asynchronously, and both the price text and the first submit check depend
		// on it.
		Calls.idleUntil(() -> PageXiche.pricing != null);
		return form;
	}

	void submit(PageXiche form, String expected)
	{
		// After the reset, the latest toast can only come from this click.
		ShadowToast.reset();
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookWithAMapAddressATypedPlateAndATimeSlot() throws Exception
	{
		PageXiche first = openForm();
		// The device position is turned into an address asynchronously.
		Calls.idleUntil(() -> Screens.text(first, R.id.positionText).length() > 0);
		assertEquals("北京市东城区东长安街天安门广场", Screens.text(first, R.id.positionText));
		PageXiche form = first;
		// 30.00 for the plain wash; optionButton1 adds interior cleaning, 30.00 + 15.00 = 45.00.
		assertEquals("30.00", Screens.text(form, R.id.priceText));
		form.findViewById(R.id.optionButton1).performClick();
		assertEquals("45.00", Screens.text(form, R.id.priceText));

		form.findViewById(R.id.posistionButton).performClick();
		PagePosition map = screens.waitFor(PagePosition.class);
		map.searchEdit.setText("国贸");
		Calls.idleUntil(() -> map.suggestContainer.getChildCount() > 0);
		map.suggestContainer.getChildAt(0).performClick();
		// The suggestion's title and address; the form later shows address, title and the typed
		// floor joined without separators.
		String picked = "国贸大厦，北京市朝阳区建国门外大街1号";
		Calls.idleUntil(() -> Screens.shows(map.currentPosition, picked));
		Screens.click(map.currentPosition, picked);
		PagePosition2 detail = screens.waitFor(PagePosition2.class);
		detail.positionEdit.setText("B2层");
		detail.findViewById(R.id.textButton).performClick();
		form = screens.waitFor(PageXiche.class);
		assertEquals("北京市朝阳区建国门外大街1号国贸大厦B2层", Screens.text(form, R.id.positionText));
		// Opened again, the map starts at the order's position, not the device's.
		form.findViewById(R.id.posistionButton).performClick();
		PagePosition again = screens.waitFor(PagePosition.class);
		Calls.idleUntil(() -> Screens.shows(again.currentPosition, picked));
		assertTrue(Screens.shows(again.currentPosition, picked));
		again.onBackPressed();
		form = screens.waitFor(PageXiche.class);

		form.findViewById(R.id.vehicleNumberButton).performClick();
		PageCarListChoose cars = screens.waitFor(PageCarListChoose.class);
		cars.numberInput.setText("沪C11111");
		cars.findViewById(R.id.textButton).performClick();
		form = screens.waitFor(PageXiche.class);
		assertEquals("沪C11111", Screens.text(form, R.id.vehicleNumText));
		// Choosing a plate keeps the interior option, so the price stays 45.00.
		assertEquals("45.00", Screens.text(form, R.id.priceText));

		form.findViewById(R.id.timeButton).performClick();
		// Confirming the dialog as opened takes its preselected slot.
		Screens.click(Screens.dialog(), "确定");
		assertTrue(Screens.text(form, R.id.timeText).length() > 0);
		form.findViewById(R.id.btn_submit).performClick();
		PageSubmitOrder review = screens.waitFor(PageSubmitOrder.class);
		review.findViewById(R.id.btn_submit).performClick();
		screens.waitFor(PageOrderDetail_NotPaid.class);
		assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("沪C11111", PageOrderDetail_NotPaid.order.car.carNumber);
		assertEquals("45.00", Screens.text(screens.top(), R.id.txt_totalPrice));

		// Back on the form, a new order starts.
		screens.top().onBackPressed();
		form = screens.waitFor(PageXiche.class);
		assertEquals("", Screens.text(form, R.id.vehicleNumText));
		Calls.idleUntil(() -> PageXiche.pricing != null);
		form.findViewById(R.id.optionButton1).performClick();
		// Clicked on fresh pricing, the option gives 45.00 again, so the new order started from
		// the plain wash.
		assertEquals("45.00", Screens.text(form, R.id.priceText));
	}

	@Test
	public void submitChecksComeInOrder() throws Exception
	{
		// Far from any place, the device position gives no address.
		System.setProperty("xiche.latitude", "0");
		// With the server stopped, no pricing loads, so the quote check is the first to fail.
		server.stop();
		PageXiche form = (PageXiche) screens.start(PageXiche.class);
		submit(form, "暂时无法获取到报价，请稍候重试");
		form.onBackPressed();
		screens.settle();

		// A new server needs a new login before the form is opened again.
		server = Calls.startBackend();
		UserApiTest.login(UserApiTest.PHONE, "123456");
		form = openForm();
		// Each later submit names the first missing field in turn: address, plate, time.
		submit(form, "请选择洗车地点");
		form.findViewById(R.id.textButton).performClick();
		PageAddressListChoose addresses = screens.waitFor(PageAddressListChoose.class);
		Screens.click(addresses.getWindow().getDecorView(), "北京市朝阳区建国路88号");
		form = screens.waitFor(PageXiche.class);
		submit(form, "请输入车牌号");
		form.findViewById(R.id.vehicleNumberButton).performClick();
		PageCarListChoose cars = screens.waitFor(PageCarListChoose.class);
		// The wait ensures the two seeded cars are listed before one is picked.
		Calls.idleUntil(() -> cars.vehicles.size() == 2);
		Screens.click(cars.getWindow().getDecorView(), "京B67890");
		form = screens.waitFor(PageXiche.class);
		submit(form, "请选择洗车时间");
		// The time check also opens the time dialog; confirming it fills the slot.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Screens.click(Screens.dialog(), "确定");
		// A saved address counts as confirmed, so the review comes next.
		form.findViewById(R.id.btn_submit).performClick();
		screens.waitFor(PageSubmitOrder.class);
		assertEquals("京B67890", PageSubmitOrder.pendingOrder.getCar().carNumber);
	}

	@Test
	public void theNightSlotPickedAtNineEndsTheNextMorning() throws Exception
	{
		java.util.TimeZone zone = java.util.TimeZone.getDefault();
		// Shifts the default zone so that local time is around 21:00: offset = (21 − utcHour + 36)
		// % 24 − 12. At utcHour 13, 44 % 24 − 12 = 8, and UTC+8 is at 21. At utcHour 0, 9 − 12 =
		// −3, and UTC−3 is at 21 of the day before. Offsets stay within −12..+11.
		int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((21 - utcHour + 36) % 24 - 12)));
		try
		{
			android.app.Activity home = screens.start(PageHome.class);
			PeriodPickerDialog picker = new PeriodPickerDialog(home);
			picker.show();
			// At that hour the offered slot lasts 8 h (28,800,000 ms) and ends the next morning.
			assertEquals(8 * 3600000L, picker.getEndTime().getTime() - picker.getStartTime().getTime());
		}
		finally
		{
			// Restoring the zone in finally keeps the shift from other tests, even when the assert
			// fails.
			java.util.TimeZone.setDefault(zone);
		}
	}

	PageOrderDetail_NotPaid unpaidOrder() throws Exception
	{
		PageXiche form = openForm();
		Calls.idleUntil(() -> Screens.text(form, R.id.positionText).length() > 0);
		// The plate is set straight on the static order, so the car chooser is skipped.
		PageXiche.currentOrder.setCar("京A12345");
		form.findViewById(R.id.timeButton).performClick();
		Screens.click(Screens.dialog(), "确定");
		form.findViewById(R.id.btn_submit).performClick();
		// A located position is confirmed on the detail page first.
		screens.waitFor(PagePosition2.class).findViewById(R.id.textButton).performClick();
		// Back from the review returns to the form, past the confirmed position's page.
		screens.waitFor(PageSubmitOrder.class).onBackPressed();
		screens.waitFor(PageXiche.class).findViewById(R.id.btn_submit).performClick();
		screens.waitFor(PageSubmitOrder.class).findViewById(R.id.btn_submit).performClick();
		return screens.waitFor(PageOrderDetail_NotPaid.class);
	}

	@Test
	public void payWithACouponFromTheBalance() throws Exception
	{
		// The 30.00 order less the 10.00 coupon leaves 20.00; paying from the balance leaves
		// 100.00 − 20.00 = 80.00. compareTo ignores scale.
		PageOrderDetail_NotPaid page = unpaidOrder();
		page.findViewById(R.id.btn_coupon).performClick();
		Calls.idleUntil(() -> Screens.shows(Screens.dialog(), "10.00"));
		Screens.click(Screens.dialog(), "10.00");
		assertEquals("20.00", page.totalPriceText.getText().toString());
		page.findViewById(R.id.btn_pay).performClick();
		// Waits until the latest dialog is the confirmation CustomDialog before pressing its
		// button.
		Calls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.jalvato.xiche.lib.view.CustomDialog);
		Screens.click(Screens.dialog(), "确定");
		PageOrderDetail paid = screens.waitFor(PageOrderDetail.class);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertNotNull(PageOrderDetail.order);
		assertEquals(0, new java.math.BigDecimal("80").compareTo(UserApi.balance));
		// Back from the paid order's detail, its payment page is gone.
		paid.onBackPressed();
		screens.waitFor(PageXiche.class);
		assertTrue(page.isFinishing());
	}

	@Test
	public void aShortBalanceGoesToATopUpThatAnswersUnpaid() throws Exception
	{
		// The newly registered user is logged in with 0.00, short of the 30.00 order.
		Result code = new Result();
		UserApi.getVerifyCode("13900000003", code.ok, code.err);
		code.ok();
		Result registered = new Result();
		UserApi.registerWithReferee(server.codeFor("13900000003"), "secret", "", registered.ok, registered.err);
		registered.ok();
		PageOrderDetail_NotPaid page = unpaidOrder();
		// With the balance short, paying leads to a top-up choice. The top-up answers unpaid and
		// toasts, and the unpaid order's page stays on top.
		page.findViewById(R.id.btn_pay).performClick();
		Calls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.jalvato.xiche.lib.view.CustomDialog);
		Screens.click(Screens.dialog(), "支付宝");
		Calls.idleUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
		assertTrue(screens.top() == page);
	}

	@Test
	public void cancelTheUnpaidOrder() throws Exception
	{
		PageOrderDetail_NotPaid page = unpaidOrder();
		page.findViewById(R.id.textButton).performClick();
		// Answering 是 cancels the order on the server, then the page toasts and returns to the
		// form.
		Screens.click(Screens.dialog(), "是");
		Calls.idleUntil(() -> "您的订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		screens.waitFor(PageXiche.class);
	}

	@Test
	public void inspectionIsNotOpenYet() throws Exception
	{
		// The inspection page only shows a notice that the feature is not open; cancelling it
		// returns to the home page.
		screens.start(PageHome.class).findViewById(R.id.btn_yanche).performClick();
		screens.waitFor(PageYanche.class);
		assertTrue(Screens.shows(Screens.dialog(), "此功能暂未开放"));
		ShadowDialog.getLatestDialog().cancel();
		screens.waitFor(PageHome.class);
	}
}
