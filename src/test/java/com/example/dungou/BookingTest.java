/*
 * Drives the equipment booking screens end to end against the test server. Category tabs lead to
 * second-level sorts, then brand lists, then either a product page or a company page. A product
 * page leads on to payment or to an offline consultation form, and the payment screen creates its
 * own order when it gets none. Each step checks the intent a screen launched without following it,
 * then starts the next screen from that intent. Failure cases stop the server and expect the
 * timeout and network toasts.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BookingTest extends AppTest {

	/**
	 * Reads the resource id that Robolectric recorded for the view's current drawable, so the
	 * selected and unselected tab images can be compared with R.drawable constants.
	 */
	private static int drawableOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/**
	 * Builds the intent BrandActivity expects: the second-level sort id as a string, the type (5
	 * for devices, 6 for parts, as the first test shows) and the title the screen displays.
	 */
	private static Intent brands(String sortId, int type, String name) {
		return new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class)
				.putExtra("id", sortId).putExtra("type", type).putExtra("name", name);
	}

	/**
	 * Waits until price is set, which these tests take as the product having loaded, because the
	 * buy checks read views that depend on it.
	 */
	private static Pro_detail product(String brandId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pro_detail.class).putExtra("id", brandId);
		Pro_detail activity = start(Pro_detail.class, intent);
		waitFor(() -> activity.price != null);
		return activity;
	}

	@Test
	public void sortTabsListSecondLevelThenBrandsThenCompanyOrProduct() {
		Device_sort sorts = start(Device_sort.class);
		// The parts tab passes id 6 to the second-level screen.
		click(sorts, R.id.part_sort);
		Intent intent = started(DeviceSort1Activity.class);
		assertEquals(6, intent.getIntExtra("id", 0));

		// Restarted with id 5, the screen opens on the device tab: two entries, the device image
		// in its build_device2 state and the part image unselected.
		DeviceSort1Activity activity = start(DeviceSort1Activity.class, intent.putExtra("id", 5));
		waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 2);
		assertEquals(R.drawable.build_device2, drawableOf(activity.devImage));
		assertEquals(R.drawable.aboat_part1, drawableOf(activity.partImage));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sort2_rl).getVisibility());
		// Switching to parts reloads the list to one entry and gives the part image its selected
		// state.
		click(activity, R.id.aboat_part);
		waitFor(() -> activity.adapter.getCount() == 1);
		assertEquals(R.drawable.aboat_part2, drawableOf(activity.partImage));
		// The only part row passes sort id 61 to the brand list, with the tab's type 6 and its
		// name.
		activity.listView.performItemClick(null, 0, 0);
		Intent brandIntent = started(BrandActivity.class);
		assertEquals("61", brandIntent.getStringExtra("id"));
		assertEquals(6, brandIntent.getIntExtra("type", 0));
		assertEquals("刀盘刀具", brandIntent.getStringExtra("name"));

		// For parts, a brand row opens the product page with that brand's id.
		BrandActivity parts = start(BrandActivity.class, brandIntent);
		waitFor(() -> parts.adapter.getCount() == 2);
		assertEquals("刀盘刀具", text(parts, R.id.expert_title));
		((ListView) parts.findViewById(R.id.brand_first)).performItemClick(null, 0, 0);
		assertEquals("601", started(Pro_detail.class).getStringExtra("id"));

		// For devices (type 5), a brand row opens the company page instead, carrying the company's
		// id and name.
		BrandActivity devices = start(BrandActivity.class, brands("51", 5, "土压平衡盾构"));
		waitFor(() -> devices.adapter.getCount() == 2);
		((ListView) devices.findViewById(R.id.brand_first)).performItemClick(null, 1, 0);
		Intent company = started(SortDetailActivity.class);
		assertEquals("502", company.getStringExtra("id"));
		assertEquals("中原盾构", company.getStringExtra("name"));

		// Sort 52 has no brands, so the only result is the "no second-level category" toast.
		start(BrandActivity.class, brands("52", 5, "泥水平衡盾构"));
		toast("没有二级分类");
	}

	@Test
	public void productShowsItsDetailAndBuysByPrice() {
		loggedIn("tom", "13800000001");
		Pro_detail activity = product("601");
		assertEquals("17寸盘形滚刀", text(activity, R.id.pro_name));
		// The page shows the price with two decimals, while the payment intent below carries it as
		// the float text 1200.0.
		assertEquals("¥1200.00", text(activity, R.id.tv_lease));
		assertEquals(View.VISIBLE, activity.buyButton.getVisibility());
		assertEquals(1, activity.commentAdapter.getCount());
		// The web view loads the page for detail id 6001, not for the id 601 that opened the
		// screen.
		assertEquals("http://localhost:18080/propage?id=6001", shadowOf(activity.detailWebView).getLastLoadedUrl());
		click(activity, R.id.imd_buy);
		Intent pay = started(PayWayActivity.class);
		assertEquals("6001", pay.getStringExtra("id"));
		assertEquals("1200.0", pay.getStringExtra("money"));
		assertEquals(2, pay.getIntExtra("type", 0));
		click(activity, R.id.btn_offline);
		assertEquals("6001", started(AdviceOfflineActivity.class).getStringExtra("id"));

		// Product 702 hides its buy button.
		assertEquals(View.GONE, product("702").buyButton.getVisibility());
		// Product 701 is free, so buy only toasts that no payment is needed.
		click(product("701"), R.id.imd_buy);
		toast("免费的，不需要付费!");
		// Product 602 cannot be sold online, but buy still records one server order at its price
		// of 25000. The toast quotes that order's number after a contact phone.
		click(product("602"), R.id.imd_buy);
		waitFor(() -> server.orders.size() == 1);
		toast("此产品不允许线上交易，联系电话：13000000000   订单号:" + server.orders.get(0).get("number"));
		assertEquals("25000.0", server.orders.get(0).get("money"));

		stopServer();
		// With the server stopped, reopening the same product times out. Buy then reports a
		// network error instead of opening payment.
		Pro_detail unloaded = start(Pro_detail.class, new Intent(activity.getIntent()));
		toast("服务器响应超时!");
		click(unloaded, R.id.imd_buy);
		toast("网络连接异常，请稍后重试");
	}

	@Test
	public void featuredProductLoadsAndAsksOffline() {
		// Part_deta takes no extras and loads a featured product by itself. Waiting for its id
		// 6001 marks the end of that load.
		Part_deta activity = start(Part_deta.class);
		waitFor(() -> "6001".equals(activity.productId));
		assertEquals("17寸盘形滚刀", text(activity, R.id.tv_pro_name));
		assertEquals("¥1200.00", text(activity, R.id.tv_lease));
		// Comment images are listed by their path relative to the server.
		assertEquals("files/comment.png", activity.commentAdapter.getItem(0));
		click(activity, R.id.btn_offline);
		assertEquals("6001", started(AdviceOfflineActivity.class).getStringExtra("id"));
	}

	@Test
	public void offlineConsultationIsStoredOrRefusedWithTheHint() {
		loggedIn("tom", "13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdviceOfflineActivity.class).putExtra("id", "6001");
		AdviceOfflineActivity activity = start(AdviceOfflineActivity.class, intent);
		type(activity, R.id.user_phone, "13800000001");
		type(activity, R.id.user_email, "tom@example.com");
		click(activity, R.id.sure_button1);
		// Without a QQ number the form refuses to submit and writes the hint into msg_tv rather
		// than a toast.
		waitFor(() -> "手机号,qq,email不能为空".equals(text(activity, R.id.msg_tv)));

		type(activity, R.id.user_qq, "12345");
		// The message contains a space and an ampersand and is checked verbatim on the server, so
		// both must survive the request.
		type(activity, R.id.et_leave_message, "想了解 滚刀&价格");
		click(activity, R.id.sure_button1);
		toast("信息提交成功，我们的客服会尽快联系您!");
		// A successful submit finishes the form. The server row holds the message, product id 6001
		// and uid 1.
		assertTrue(activity.isFinishing());
		assertEquals("想了解 滚刀&价格", server.messages.get(0).get("lc_content"));
		assertEquals("6001", server.messages.get(0).get("proid"));
		assertEquals("1", server.messages.get(0).get("uid"));
	}

	@Test
	public void companyPagesOpenWithTheirUrlsAndTheBriefShowsContacts() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortDetailActivity.class)
				.putExtra("id", "501").putExtra("type", 5).putExtra("name", "华隧重工");
		SortDetailActivity activity = start(SortDetailActivity.class, intent);
		// Type 5 shows the product entry as a performance introduction and opens a page for the
		// company id.
		assertEquals("业绩介绍", text(activity, R.id.tv_product));
		click(activity, R.id.produc_layout);
		assertEquals("http://localhost:18080/yjjs?id=501", started(AboutActivity.class).getStringExtra("url"));
		click(activity, R.id.expert_layout);
		// Expert comments open the same AboutActivity, told apart only by title.
		assertEquals("专家评语", started(AboutActivity.class).getStringExtra("title"));

		click(activity, R.id.brief_layout);
		// The brief also goes to AboutActivity. Started from that intent, it loads the brief page
		// and fetches the company contact line later, while the platform contact line is checked
		// straight away.
		AboutActivity about = start(AboutActivity.class, started(AboutActivity.class));
		assertEquals("企业简介", text(about, R.id.title));
		assertEquals("http://localhost:18080/qyjj?id=501", shadowOf((WebView) about.findViewById(R.id.adwebview)).getLastLoadedUrl());
		waitFor(() -> text(about, R.id.enterprise_contact).equals("企业联系方式：0371-00000001"));
		assertEquals("恒远联系方式：客服电话 400-000-0000", text(about, R.id.platform_contact));

		// putExtra changes the shared intent, so type 6 turns the same company into a product
		// display whose entry opens the product page with the company id.
		SortDetailActivity parts = start(SortDetailActivity.class, intent.putExtra("type", 6));
		assertEquals("产品展示", text(parts, R.id.tv_product));
		click(parts, R.id.produc_layout);
		assertEquals("501", started(Pro_detail.class).getStringExtra("id"));
	}

	@Test
	public void paymentMakesAnOrderThenAlipayAnswersUnpaidAndOfflineIsNotOpen() {
		loggedIn("tom", "13800000001");
		// An empty orderid makes the screen create an order before anything else. This type 4
		// consultation is stored on the server as order type 3.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWayActivity.class).putExtra("id", "102")
				.putExtra("type", 4).putExtra("name", "李工").putExtra("money", "200.00").putExtra("orderid", "");
		PayWayActivity activity = start(PayWayActivity.class, intent);
		waitFor(() -> activity.orderId != null && !activity.orderId.isEmpty());
		assertEquals("3", server.find(server.orders, "number", activity.orderId).get("type"));
		// The first confirm uses the way selected by default, and in this run it answers that
		// payment was not completed.
		click(activity, R.id.way_sure_btn);
		toast("支付未完成");
		// Choosing the line pay row marks its radio image as selected, and confirm then only says
		// that online payment opens later.
		click(activity, R.id.linepay_ll);
		assertEquals(R.drawable.radio_select, shadowOf(((ImageView) activity.findViewById(R.id.line_pay_img)).getDrawable()).getCreatedFromResId());
		click(activity, R.id.way_sure_btn);
		toast("在线支付后续开通");

		stopServer();
		// Without the server no order is made, so confirm refuses with "order not generated".
		PayWayActivity unordered = start(PayWayActivity.class, intent);
		toast("服务器响应超时!");
		click(unordered, R.id.way_sure_btn);
		toast("订单未生成，请稍后重试");
	}
}
