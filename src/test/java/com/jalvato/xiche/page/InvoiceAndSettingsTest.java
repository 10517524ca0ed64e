/*
 * Covers the invoice pages, the FAQ and about pages and the settings page under Robolectric, with
 * a local backend and the seeded login. The invoice test picks orders, fills the form in the order
 * its checks demand, and reopens the chooser to see the invoiced orders gone. The settings tests
 * restart the backend from a copy that publishes a newer version, clear the image cache on
 * external storage, and log out. The app is then started anew to check that the sign-out lasts.
 */
package com.jalvato.xiche.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvato.net.AppConfig;
import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.ImageLoader;
import com.jalvato.net.RequestManager;
import com.jalvato.net.Screens;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApiTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class InvoiceAndSettingsTest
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

	/**
	 * Order rows live in orderContainer.
	 */
	static ViewGroup rows(Activity page)
	{
		return (ViewGroup) page.findViewById(R.id.orderContainer);
	}

	@Test
	public void invoiceTwoOrdersWhichThenLeaveTheChooser() throws Exception
	{
		PageInvoice_ChooseOrder chooser = OrdersTest.fromMe(screens, R.id.btn_invoice, PageInvoice_ChooseOrder.class);
		// Five seeded orders without an invoice, one row each.
		Calls.idleUntil(() -> rows(chooser).getChildCount() == 5);
		chooser.findViewById(R.id.btn_next).performClick();
		assertEquals("请选择要开发票的订单", ShadowToast.getTextOfLatestToast());
		// Select all relabels the button 取消全选; a second press deselects everything, and the total
		// returns to 0.00.
		chooser.findViewById(R.id.btn_selectAll).performClick();
		assertEquals("取消全选", Screens.text(chooser, R.id.btn_selectAll));
		chooser.findViewById(R.id.btn_selectAll).performClick();
		assertEquals("合计：0.00 元", Screens.text(chooser, R.id.txt_totalPrice));
		rows(chooser).getChildAt(0).performClick();
		rows(chooser).getChildAt(1).performClick();
		// Read after the two row clicks, the chooser's total at scale 2 is what the invoice page
		// must show.
		String total = chooser.total.setScale(2).toString();
		assertTrue(chooser.findViewById(R.id.txt_totalPrice).getWidth() > 0);
		chooser.findViewById(R.id.btn_next).performClick();

		PageInvoice invoice = screens.waitFor(PageInvoice.class);
		assertEquals("发票金额：" + total + " 元", Screens.text(invoice, R.id.txt_totalPrice));
		invoice.findViewById(R.id.btn_submit).performClick();
		// Filling title and address leaves the recipient as the next missing field, so the checks
		// run title, then recipient.
		assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
		((EditText) invoice.findViewById(R.id.edt_title)).setText("某某公司");
		((EditText) invoice.findViewById(R.id.edt_address)).setText("北京市东城区东长安街1号");
		invoice.findViewById(R.id.btn_submit).performClick();
		assertEquals("请填写收件人", ShadowToast.getTextOfLatestToast());
		((EditText) invoice.findViewById(R.id.edt_name)).setText("小明");
		invoice.findViewById(R.id.btn_submit).performClick();
		PageWo me = screens.waitFor(PageWo.class);
		assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());

		me.findViewById(R.id.btn_invoice).performClick();
		PageInvoice_ChooseOrder again = screens.waitFor(PageInvoice_ChooseOrder.class);
		// The two invoiced orders drop out, leaving three rows, and the reopened chooser starts
		// with nothing selected.
		Calls.idleUntil(() -> rows(again).getChildCount() == 3);
		assertEquals(3, rows(again).getChildCount());
		assertEquals("合计：0.00 元", Screens.text(again, R.id.txt_totalPrice));
	}

	@Test
	public void theFaqListAndTheAboutPage() throws Exception
	{
		PageFAQ faq = OrdersTest.fromMe(screens, R.id.btn_feedback, PageFAQ.class);
		// Three seeded questions.
		Calls.idleUntil(() -> ((ViewGroup) faq.findViewById(R.id.faqContainer)).getChildCount() == 3);
		assertTrue(Screens.shows(faq.findViewById(R.id.faqContainer), "Q：需要我在场吗？"));
		faq.onBackPressed();
		screens.waitFor(PageWo.class).findViewById(R.id.btn_about).performClick();
		PageAbout about = screens.waitFor(PageAbout.class);
		assertTrue(Screens.text(about, R.id.txt_version).endsWith(" 1.0"));
	}

	PageSettings settings() throws Exception
	{
		screens.start(PageHome.class).findViewById(R.id.btn_settings).performClick();
		return screens.waitFor(PageSettings.class);
	}

	@Test
	public void theUpdateCheckWithAndWithoutANewerVersion() throws Exception
	{
		PageSettings page = settings();
		page.findViewById(R.id.update).performClick();
		// The seeded backend's version is not newer, so only a toast appears.
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		// A stand-in that publishes 2.0 offers the update, and yes opens its download.
		server.stop();
		// Files.walk visits each directory before its contents, so subdirectories are created
		// before their files are copied; the root maps onto dir itself.
		Path dir = Files.createTempDirectory("backend");
		try (Stream<Path> files = Files.walk(new File("stubs/backend").toPath()))
		{
			for (Path f : (Iterable<Path>) files::iterator)
				Files.copy(f, dir.resolve(new File("stubs/backend").toPath().relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		// Only the copy's version.txt changes; the server then serves the copy, and the check
		// opens a dialog instead of a toast.
		Files.write(dir.resolve("version.txt"), "2.0\n".getBytes("UTF-8"));
		server = Calls.startBackend(dir.toFile());
		page.findViewById(R.id.update).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Screens.click(Screens.dialog(), "是");
		screens.settle();
		// Answering 是 sends an ACTION_VIEW intent for the apk under AppConfig.baseUrl.
		Intent download = screens.external.get(0);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(AppConfig.baseUrl + "xiche.apk", download.getData().toString());
	}

	@Test
	public void clearTheCacheThenLogOut() throws Exception
	{
		// With external storage mounted, a one-byte file in AppConfig.cacheDir there must be gone
		// after the cache is cleared.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		File image = new File(new File(android.os.Environment.getExternalStorageDirectory(), AppConfig.cacheDir), "event1.png");
		image.getParentFile().mkdirs();
		Files.write(image.toPath(), new byte[] { 1 });
		PageSettings page = settings();
		page.findViewById(R.id.cleanCache).performClick();
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		assertTrue(!image.exists());

		// Logout asks for confirmation, then opens the login page.
		page.findViewById(R.id.btn_logout).performClick();
		Screens.click(Screens.dialog(), "确定");
		screens.waitFor(PageLogin.class);
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());

		// A new start is signed out.
		ImageLoader.putInt("GUIDED", 1);
		// restoreState reloads RequestManager's saved state the way a fresh start would, and a new
		// Screens starting at PageEntry must end on the login page.
		RequestManager.restoreState();
		Screens again = new Screens();
		again.start(PageEntry.class);
		SignInTest.closeEvent(again);
		again.waitFor(PageLogin.class);
	}
}
