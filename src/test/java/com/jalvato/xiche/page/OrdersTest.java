/*
 * Drives the account pages under Robolectric against the BackendServer that setUp starts and
 * tearDown stops, with the seeded user logged in: the me page, the order list and its tabs, and an
 * order's detail with cancelling, evaluating and sharing. Each helper walks the same path a user
 * would, home then the me button then the target page, and open() picks an order by the status
 * text shown in its row, so tests don't depend on row order. Stopping the server in tearDown lets
 * the next test's server bind again.
 */
package com.jalvato.xiche.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Screens;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApiTest;
import com.jalvato.xiche.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class OrdersTest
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

	PageWo me() throws Exception
	{
		screens.start(PageHome.class).findViewById(R.id.btn_wo).performClick();
		return screens.waitFor(PageWo.class);
	}

	/** The page that a button of the me page opens, reached from home. */
	static <T extends android.app.Activity> T fromMe(Screens screens, int button, Class<T> page) throws Exception
	{
		screens.start(PageHome.class).findViewById(R.id.btn_wo).performClick();
		screens.waitFor(PageWo.class).findViewById(button).performClick();
		return screens.waitFor(page);
	}

	PageWo_OrderList orders() throws Exception
	{
		PageWo_OrderList list = fromMe(screens, R.id.btn_order, PageWo_OrderList.class);
		// The rows are filled in only after the list's answer arrives, so both the fetched orders
		// and at least one row are waited on; asserting before that would see an empty container.
		Calls.idleUntil(() -> list.orders != null && rows(list) > 0);
		return list;
	}

	static int rows(PageWo_OrderList list)
	{
		// Counts the container's children, so the result follows whichever tab filter is applied
		// at the time.
		return ((ViewGroup) list.findViewById(R.id.orderContainer)).getChildCount();
	}

	PageOrderDetail open(String status) throws Exception
	{
		PageWo_OrderList list = orders();
		// Clicks the row showing the given status text, so the order is chosen by its state rather
		// than its position.
		Screens.click(list.findViewById(R.id.orderContainer), status);
		return screens.waitFor(PageOrderDetail.class);
	}

	@Test
	public void meShowsTheUserAndDialsTheHotline() throws Exception
	{
		PageWo me = me();
		assertEquals("13800000000", ((TextView) me.findViewById(R.id.txt_phone)).getText().toString());
		assertEquals("小明", ((TextView) me.findViewById(R.id.txt_username)).getText().toString());
		// performClick on a view with no listener does nothing, so the click waits until the
		// button has one.
		Calls.idleUntil(() -> me.callButton.hasOnClickListeners());
		me.callButton.performClick();
		Screens.click(Screens.dialog(), "确定");
		screens.settle();
		// The first intent recorded in screens.external is the dial request, and its data is
		// checked as a tel: URI.
		assertEquals("tel:400-000-0000", screens.external.get(0).getData().toString());
	}

	@Test
	public void theListFiltersByTabAndPromptsToShareACompletedOrder() throws Exception
	{
		PageWo_OrderList list = orders();
		// The counts follow the seeded orders: five on tab 0, three on tab 2 and one on tab 3.
		assertEquals(5, rows(list));
		list.findViewById(R.id.btn_2).performClick();
		assertEquals(3, rows(list));
		list.findViewById(R.id.btn_3).performClick();
		assertEquals(1, rows(list));
		list.findViewById(R.id.btn_0).performClick();
		assertEquals(5, rows(list));
		// The prompt to share the completed order leads to the done tab.
		Calls.idleUntil(() -> list.orderFilter.isShowing());
		((ViewGroup) list.orderFilter.getContentView()).getChildAt(0).performClick();
		assertEquals(1, rows(list));
		// selectedTab is static and outlives a page instance, so leaving with back is expected to
		// put it back to 0; otherwise a later list would open on the done tab.
		assertEquals(4, PageWo_OrderList.selectedTab);
		list.onBackPressed();
		assertEquals(0, PageWo_OrderList.selectedTab);
	}

	@Test
	public void cancelAnAcceptedOrder() throws Exception
	{
		PageOrderDetail detail = open("已接单");
		// The id is kept because the order is looked up again in a fresh list after cancelling;
		// the stub accepts a cancel only while an order awaits payment, awaits acceptance or is
		// accepted, and refunds its actuallyPaid to the balance.
		int id = PageOrderDetail.order.id;
		// The stub's num() scales every amount to two decimals, hence the trailing zeros.
		assertEquals("45.00", ((TextView) detail.findViewById(R.id.txt_actuallyPaid)).getText().toString());
		detail.findViewById(R.id.textButton).performClick();
		Screens.click(Screens.dialog(), "是");
		Calls.idleUntil(() -> detail.isFinishing());
		assertEquals("您的订单已取消", ShadowToast.getTextOfLatestToast());
		screens.waitFor(PageWo_OrderList.class);
		for (com.jalvato.xiche.lib.api.Order o : UserApiTest.orders())
			if (o.id == id)
				assertEquals("已取消", o.status);
	}

	@Test
	public void evaluateAnOrderThenSeeTheEvaluation() throws Exception
	{
		// The stub takes an evaluation only for an order awaiting one, with a rating from 1 to 5,
		// and then marks it completed; submitting with empty text first only brings the prompt
		// toast and leaves the page open.
		PageOrderDetail detail = open("待评价");
		detail.actionButton.performClick();
		PageOrder_Evaluate evaluate = screens.waitFor(PageOrder_Evaluate.class);
		evaluate.ratingBar.setRating(3);
		evaluate.findViewById(R.id.textButton).performClick();
		assertEquals("请输入您对本次服务的评价", ShadowToast.getTextOfLatestToast());
		evaluate.contentEdit.setText("很准时");
		evaluate.findViewById(R.id.textButton).performClick();
		screens.waitFor(PageOrderDetail.class);
		assertEquals("评价已提交", ShadowToast.getTextOfLatestToast());

		// The order is now done: its evaluation shows read-only.
		detail.actionButton.performClick();
		PageOrder_Evaluate past = screens.waitFor(PageOrder_Evaluate.class);
		assertEquals("很准时", past.contentEdit.getText().toString());
		assertEquals(3, (int) past.ratingBar.getRating());
		assertTrue(past.ratingBar.isIndicator());
		assertFalse(past.findViewById(R.id.textButton).getVisibility() == View.VISIBLE);
	}

	@Test
	public void shareACompletedOrderThroughTheWeChatAnswer() throws Exception
	{
		PageWo_OrderList list = orders();
		// A completed order not yet shared says so in the list.
		Calls.idleUntil(() -> Screens.shows(list.findViewById(R.id.orderContainer), "可分享"));
		Screens.click(list.findViewById(R.id.orderContainer), "可分享");
		PageOrderDetail detail = screens.waitFor(PageOrderDetail.class);
		Calls.idleUntil(() -> detail.actionButton.getVisibility() == View.VISIBLE);
		detail.actionButton.performClick();
		assertTrue(detail.shareDialog.isShowing());
		View cancel = detail.shareDialog.getContentView().findViewById(R.id.btn_cancel);
		// A zero width would mean the dialog content was never laid out, so layout is given time
		// before the width is asserted.
		Calls.idleUntil(() -> cancel.getWidth() > 0);
		assertTrue(cancel.getWidth() > 0);
		detail.shareDialog.getContentView().findViewById(R.id.btn_weixin).performClick();
		assertFalse(detail.shareDialog.isShowing());

		// errCode 0 is the WeChat SDK's success code; calling onResp on a built WXEntryActivity
		// makes the detail page react as to a finished share, and the stub's User.Share, which
		// only accepts a completed order, sets isOrderShared.
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = 0;
		Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
		Calls.idleUntil(() -> detail.actionButton.getVisibility() == View.GONE);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(UserApiTest.withStatus("已完成").shared);
	}
}
