/*
 * Exercises the account API against a local backend started before and stopped after every test,
 * and each test assumes the seeded counts again, such as a 100.00 balance. Every call takes a
 * success and an error callback; a Result supplies both, and its ok() or error() hands back
 * whatever reached one of them. The static helpers log in, reread the order list and place an
 * order, and the page tests reuse them with the same seeded phone and password.
 */
package com.jalvato.xiche.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Calls.Result;
import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.api.CarInfo;
import com.jalvato.xiche.lib.api.Event;
import com.jalvato.xiche.lib.api.Faq;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.api.Payment;
import com.jalvato.xiche.lib.api.PriceInfo;
import com.jalvato.xiche.lib.api.ServiceDetail;
import com.jalvato.xiche.lib.api.Share;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class UserApiTest
{
	/**
	 * Seeded account, logged in with "123456"; its data gives the counts asserted across the
	 * tests: 100.00 balance, three coupons, five orders, two cars and two addresses.
	 */
	public static final String PHONE = "13800000000";
	private BackendServer server;

	@Before
	public void setUp() throws Exception
	{
		// A server per test lets every test start from the seeded data, since the tests change
		// balances, orders, cars and addresses.
		server = Calls.startBackend();
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	/**
	 * r.ok() is read before returning, so callers go on with the session that login leaves in
	 * UserApi's static fields.
	 */
	public static void login(String phone, String password) throws Exception
	{
		Result r = new Result();
		UserApi.login(phone, password, r.ok, r.err);
		r.ok();
	}

	public static List<Order> orders() throws Exception
	{
		// The order list is cached under this key; without clearing it, a test that changed an
		// order's status would read the old list.
		UserApi.cleanCache("User.GetOrderList");
		Result r = new Result();
		UserApi.getOrderList(r.ok);
		return (List<Order>) r.ok();
	}

	/**
	 * Returns the first order in the fresh list whose status text matches exactly; if none
	 * matches, the test fails with the missing status in the message.
	 */
	public static Order withStatus(String status) throws Exception
	{
		for (Order o : orders())
			if (o.status.equals(status))
				return o;
		throw new AssertionError("no order " + status);
	}

	@Test
	public void registerWithTheCodeThenLogInAndTellWrongPhoneFromWrongPassword() throws Exception
	{
		Result code = new Result();
		UserApi.getVerifyCode("13900000001", code.ok, code.err);
		code.ok();

		Result wrong = new Result();
		// Picks a code sure to differ from the issued one: "111111" when the server issued
		// "000000", otherwise "000000".
		UserApi.registerWithReferee("000000".equals(server.codeFor("13900000001")) ? "111111" : "000000", "secret", "", wrong.ok, wrong.err);
		assertEquals("CODE_ERROR", wrong.error());

		Result reg = new Result();
		// Registering with the right code also logs the new user in, with a balance of 0.00;
		// BigDecimal.equals compares scale, so the expected value must be written with two
		// decimals.
		UserApi.registerWithReferee(server.codeFor("13900000001"), "secret", "", reg.ok, reg.err);
		reg.ok();
		assertEquals("13900000001", UserApi.phone);
		assertTrue(UserApi.isLoggedIn());
		assertEquals(new BigDecimal("0.00"), UserApi.balance);

		// An unknown phone and a wrong password give distinct errors.
		Result noPhone = new Result();
		UserApi.login("13900000009", "secret", noPhone.ok, noPhone.err);
		assertEquals("PHONE_ERROR", noPhone.error());
		Result badPassword = new Result();
		UserApi.login("13900000001", "other", badPassword.ok, badPassword.err);
		assertEquals("PASSWORD_ERROR", badPassword.error());

		// Logging in as the seeded account replaces the new user's session fields.
		login(PHONE, "123456");
		assertEquals("小明", UserApi.nickname);
		assertEquals(new BigDecimal("100.00"), UserApi.balance);
		assertEquals(3, UserApi.couponIds.size());
		assertEquals(5, UserApi.orderIds.size());
	}

	@Test
	public void addCarThenTheSamePlateAgain() throws Exception
	{
		login(PHONE, "123456");
		Result add = new Result();
		// The new plate is appended: carIds grows from two to three, and the car list shows it
		// third.
		UserApi.addCar("京C11111", add.ok, add.err);
		add.ok();
		assertEquals(3, UserApi.carIds.size());

		Result list = new Result();
		UserApi.getCarList(list.ok);
		List<CarInfo> cars = (List<CarInfo>) list.ok();
		assertEquals("京C11111", cars.get(2).carNumber);

		Result again = new Result();
		UserApi.addCar("京C11111", again.ok, again.err);
		assertEquals("carNumber already exists", again.error());
	}

	/**
	 * Places a car-wash order for tomorrow: 86,400,000 ms (24 h) and 90,000,000 ms (25 h) from now
	 * give a one-hour slot. Interior cleaning is on, which makes the price 30.00 + 15.00.
	 */
	static Order place(String plate) throws Exception
	{
		OrderRequest request = new OrderRequest();
		request.setCar(plate);
		request.setAddress("北京市西城区金融街7号", 39.915, 116.36);
		request.cleanInterior = true;
		request.setTimeRange(new Date(System.currentTimeMillis() + 86400000L), new Date(System.currentTimeMillis() + 90000000L));
		Result placed = new Result();
		UserApi.placeOrder(request, placed.ok, placed.err);
		return (Order) placed.ok();
	}

	@Test
	public void placeAnOrderAndPayItWithACouponFromTheBalance() throws Exception
	{
		login(PHONE, "123456");
		Order order = place("京D22222");
		assertEquals("待付款", order.status);
		assertEquals("洗车", order.orderType);
		assertEquals("北京市西城区金融街7号", order.address.address);
		// 45.00 is the 30.00 wash plus 15.00 interior; the order's new address joins the saved
		// ones, so two become three.
		assertEquals(new BigDecimal("45.00"), order.payment.original);
		assertEquals(3, UserApi.addressIds.size());

		// Coupon 0 takes 10.00 off: 45.00 − 10.00 = 35.00 is paid, and 100.00 − 35.00 = 65.00 is
		// left.
		order.payment.couponID = (Integer) UserApi.couponIds.get(0);
		Result paid = new Result();
		UserApi.pay(order.payment, paid.ok, paid.err);
		paid.ok();
		assertEquals(new BigDecimal("65.00"), UserApi.balance);

		// Rereading the order from the server shows the payment was recorded there, not only in
		// the local balance.
		Result detail = new Result();
		Order.fetchDetail(order.id, detail.ok, detail.err);
		Order after = (Order) detail.ok();
		assertEquals("待接单", after.status);
		assertEquals(new BigDecimal("35.00"), after.payment.actuallyPaid);
	}

	@Test
	public void payRefusesAShortBalanceAndACouponForAnotherService() throws Exception
	{
		login(PHONE, "123456");
		Order order = place("京D22222");
		// Coupon 2 is refused even though the 100.00 balance would cover the order.
		order.payment.couponID = (Integer) UserApi.couponIds.get(2);
		Result wrongCoupon = new Result();
		order.payment.pay(wrongCoupon.ok, wrongCoupon.err);
		assertEquals("优惠券不能使用", wrongCoupon.error());

		// The two extra orders are paid without setting a coupon, so at 45.00 each they take 90.00
		// and leave 10.00, too little for this order's 45.00.
		order.payment.couponID = -1;
		for (int i = 0; i < 2; i++)
		{
			Result paid = new Result();
			place("京D22222").payment.pay(paid.ok, paid.err);
			paid.ok();
		}
		Result short_ = new Result();
		order.payment.pay(short_.ok, short_.err);
		assertEquals("余额不足", short_.error());
	}

	@Test
	public void cancelAnOrderOnceAndRefundIt() throws Exception
	{
		login(PHONE, "123456");
		// Cancelling the waiting order refunds it, and getUserInfo rereads the balance: 100.00
		// becomes 130.00.
		Order waiting = withStatus("待接单");
		Result cancel = new Result();
		UserApi.cancelOrder(waiting, cancel.ok, cancel.err);
		cancel.ok();
		assertEquals("已取消", withStatus("已取消").status);
		Result info = new Result();
		UserApi.getUserInfo(info.ok, info.err);
		info.ok();
		assertEquals(new BigDecimal("130.00"), UserApi.balance);

		// A second cancel of the same order fails, and so does cancelling an order already being
		// washed.
		Result again = new Result();
		UserApi.cancelOrder(waiting, again.ok, again.err);
		assertEquals("FAIL", again.error());
		Result washing = new Result();
		UserApi.cancelOrder(withStatus("洗车中"), washing.ok, washing.err);
		assertEquals("FAIL", washing.error());
	}

	@Test
	public void evaluateAFinishedWash() throws Exception
	{
		login(PHONE, "123456");
		Order order = withStatus("待评价");
		Result evaluated = new Result();
		// The content holds an ampersand and must come back unchanged; an evaluated order moves
		// from 待评价 to 已完成.
		UserApi.addEvaluation(order, "师傅很认真 & 准时", 4, evaluated.ok, evaluated.err);
		evaluated.ok();
		Result detail = new Result();
		Order.fetchDetail(order.id, detail.ok, detail.err);
		Order after = (Order) detail.ok();
		assertEquals("已完成", after.status);
		assertEquals("师傅很认真 & 准时", after.evaluation.content);
		assertEquals(4, after.evaluation.rating);
	}

	@Test
	public void invoicedOrdersLeaveTheNotAppliedList() throws Exception
	{
		login(PHONE, "123456");
		Result before = new Result();
		// All five seeded orders start without an invoice; applying for two leaves three.
		UserApi.getNotAppliedOrderList(before.ok);
		List<Order> open = (List<Order>) before.ok();
		assertEquals(5, open.size());

		Result apply = new Result();
		UserApi.applyInvoice(new ArrayList<Integer>(Arrays.asList(open.get(0).id, open.get(1).id)), "某某公司", "北京市", "张三", "", apply.ok, apply.err);
		apply.ok();
		Result after = new Result();
		UserApi.getNotAppliedOrderList(after.ok);
		assertEquals(3, ((List<Order>) after.ok()).size());

		// An order already invoiced can't be applied for again.
		Result twice = new Result();
		UserApi.applyInvoice(new ArrayList<Integer>(Arrays.asList(open.get(0).id)), "某某公司", "北京市", "张三", "", twice.ok, twice.err);
		assertEquals("FAIL", twice.error());
	}

	@Test
	public void deletedAddressStaysGoneFromTheCachedList() throws Exception
	{
		login(PHONE, "123456");
		Result list = new Result();
		UserApi.getAddressList(list.ok);
		Address first = ((List<Address>) list.ok()).get(0);
		Result deleted = new Result();
		UserApi.deleteAddress(first.id, deleted.ok, deleted.err);
		deleted.ok();
		Result again = new Result();
		// The cache key is not cleared before this second read, so deleteAddress must keep the
		// cached list in step: two seeded addresses less the deleted one leave one, and it is
		// another id.
		UserApi.getAddressList(again.ok);
		List<Address> left = (List<Address>) again.ok();
		assertEquals(1, left.size());
		assertFalse(left.get(0).id == first.id);
	}

	@Test
	public void publicListsWithoutLogin() throws Exception
	{
		Result faq = new Result();
		Faq.getDetailList(faq.ok, faq.err);
		assertEquals("多久能洗完一辆车？", ((List<Faq>) faq.ok()).get(0).question);
		Result events = new Result();
		Event.getAvailableEvents(events.ok);
		assertEquals("images/event1.png", ((List<Event>) events.ok()).get(0).snapshot);
		Result price = new Result();
		Payment.getPrice(price.ok, price.err);
		assertEquals(new BigDecimal("15.00"), ((PriceInfo) price.ok()).interior);
		Result hotline = new Result();
		ServiceDetail.getDetailList(hotline.ok);
		assertEquals("400-000-0000", hotline.ok());
		Result share = new Result();
		Share.getLatestSnapshot(share.ok);
		assertEquals("images/share1.png", share.ok());
	}
}
