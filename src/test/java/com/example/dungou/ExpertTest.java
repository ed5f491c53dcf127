/*
 * Covers the expert screens. A two-level category picker leads to a paged expert list, where each
 * row opens a profile or books the expert. Free experts are booked at once, and paid ones only
 * after a price dialog. The booking form checks its fields one at a time. The online consultation
 * screen offers payment or QQ chats with the expert on duty. Orders and messages the app posts are
 * read back from the test server.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExpertTest extends AppTest {

	/**
	 * Category 11 is the subcategory that the first test picks, so the list shows the same
	 * experts.
	 */
	private static Advance_expert experts() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Advance_expert.class).putExtra("id", "11");
		Advance_expert activity = start(Advance_expert.class, intent);
		waitFor(() -> activity.adapter != null);
		return activity;
	}

	/**
	 * Builds a row from the adapter, so its buttons can be clicked directly.
	 */
	private static View row(Advance_expert activity, int position) {
		return activity.adapter.getView(position, null, activity.listView);
	}

	@Test
	public void categoriesLeadToExpertsThatPageOnAndShowProfiles() {
		ExpertLevelActivity levels = start(ExpertLevelActivity.class);
		// Three first-level categories. Picking the first shows its two subcategories.
		waitFor(() -> levels.firstAdapter.getCount() == 3);
		((ListView) levels.findViewById(R.id.brand_first)).performItemClick(null, 0, 0);
		waitFor(() -> levels.secondAdapter.getCount() == 2);
		assertEquals(View.VISIBLE, levels.secondLayout.getVisibility());
		((ListView) levels.findViewById(R.id.brand_second)).performItemClick(null, 0, 0);
		assertEquals("11", started(Advance_expert.class).getStringExtra("id"));
		((ListView) levels.findViewById(R.id.brand_first)).performItemClick(null, 2, 2);
		toast("没有二级分类");
		assertEquals(0, levels.secondAdapter.getCount());

		Advance_expert activity = experts();
		assertEquals(2, activity.listView.getAdapter().getCount());
		click(activity, R.id.btn_more);
		waitFor(() -> activity.experts.size() == 3);
		click(activity, R.id.btn_more);
		toast("已是最后一页数据!");
		assertEquals("王工", ((TextView) row(activity, 2).findViewById(R.id.expertor_name)).getText().toString());

		// The profile intent carries detail kind 1 and the expert's info id. News uses kind 2 with
		// the same DetailActivity.
		row(activity, 0).findViewById(R.id.ll_export_detail).performClick();
		Intent detail = started(DetailActivity.class);
		assertEquals(1, detail.getIntExtra("id", 0));
		assertEquals("101", detail.getStringExtra("infoId"));
		assertEquals("专家简介", text(start(DetailActivity.class, detail), R.id.title));
	}

	@Test
	public void freeExpertIsBookedOnceThenTheMessageIsChecked() {
		loggedIn("tom", "13800000001");
		Advance_expert activity = experts();
		// A free expert is booked immediately: an order for expert 101 is created and the form
		// opens with its number.
		row(activity, 0).findViewById(R.id.talk1).performClick();
		Intent intent = started(ForwardExpActivity.class);
		Map<String, String> order = server.find(server.orders, "number", intent.getStringExtra("orderid"));
		assertEquals("101", order.get("proid"));
		row(activity, 0).findViewById(R.id.talk1).performClick();
		toast("您预约过该专家");

		ForwardExpActivity form = start(ForwardExpActivity.class, intent);
		click(form, R.id.sure_button1);
		assertEquals("用户名不能为空", text(form, R.id.msg_tv));
		// each field in turn: what is typed, then the message the next check gives
		int[] fields = { R.id.user_name, R.id.user_phone, R.id.user_phone, R.id.user_qq, R.id.user_email,
				R.id.user_email, R.id.et_leave_message, R.id.et_leave_message };
		// Rows pair with fields by index, so both arrays must stay the same length. 12345678901
		// has 11 digits and is still refused, an address without a dot fails, spaces alone count
		// as empty, and 201 characters exceed the 200 limit.
		String[][] steps = { { "汤姆", "手机号不能为空或手机号不对" }, { "12345678901", "手机号不能为空或手机号不对" },
				{ "13800000001", "qq不能为空" }, { "12345", "邮箱不能为空或者邮箱格式不对" },
				{ "tom@example", "邮箱不能为空或者邮箱格式不对" }, { "tom@example.com", "留言不能为空" },
				{ "   ", "留言不能为空" }, { "x".repeat(201), "留言内容不能超过200字" } };
		for (int i = 0; i < steps.length; i++) {
			// Fields keep earlier input, so each step adds or replaces only one value.
			type(form, fields[i], steps[i][0]);
			click(form, R.id.sure_button1);
			assertEquals(steps[i][1], text(form, R.id.msg_tv));
		}
		type(form, R.id.et_leave_message, "请问何时有空");
		click(form, R.id.sure_button1);
		toast("提交成功");
		assertTrue(form.isFinishing());
		// The posted message is tied to the booking through the order number.
		assertEquals(order.get("number"), server.messages.get(0).get("ordernumber"));
		assertEquals("1", server.messages.get(0).get("mid"));
	}

	@Test
	public void paidExpertAsksToConfirmThePriceThenGoesToPayment() {
		loggedIn("tom", "13800000001");
		Advance_expert activity = experts();
		row(activity, 1).findViewById(R.id.talk1).performClick();
		// A paid expert first shows the price dialog. Declining closes it without creating any
		// order.
		assertTrue(activity.dialog.isShowing());
		assertEquals("200.00", ((TextView) activity.dialog.findViewById(R.id.expert_price)).getText().toString());
		activity.dialog.findViewById(R.id.exp_no).performClick();
		assertFalse(activity.dialog.isShowing());
		assertTrue(server.orders.isEmpty());

		row(activity, 1).findViewById(R.id.talk1).performClick();
		// Confirming creates the order and passes its number to payment with type 3.
		activity.dialog.findViewById(R.id.exp_ok).performClick();
		Intent pay = started(PayWayActivity.class);
		assertEquals(3, pay.getIntExtra("type", 0));
		assertEquals("200.00", pay.getStringExtra("money"));
		assertEquals(server.orders.get(0).get("number"), pay.getStringExtra("orderid"));
	}

	@Test
	public void onlineConsultationShowsTheExpertOnDutyAndItsDialog() {
		Advice_onlin activity = start(Advice_onlin.class);
		// The expert's QQ number is taken as the last field to load.
		waitFor(() -> activity.qq2 != null);
		assertEquals("李工", text(activity, R.id.expertor_name));
		assertEquals("盾构施工技术负责人。", text(activity, R.id.expertor_resume));

		click(activity, R.id.talk1);
		// Pay closes the dialog and opens payment for expert 102 with type 4.
		activity.dialog.findViewById(R.id.pay_btn).performClick();
		Intent pay = started(PayWayActivity.class);
		assertEquals("102", pay.getStringExtra("id"));
		assertEquals(4, pay.getIntExtra("type", 0));
		assertEquals("200.00", pay.getStringExtra("money"));
		assertFalse(activity.dialog.isShowing());

		click(activity, R.id.talk1);
		activity.dialog.findViewById(R.id.qq_chat).performClick();
		// Both QQ buttons launch an implicit intent whose data URI names a chat number: the
		// expert's for one, the service's for the other.
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000102", started(null).getDataString());
		click(activity, R.id.talk1);
		activity.dialog.findViewById(R.id.service_qq).performClick();
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", started(null).getDataString());
		click(activity, R.id.talk1);
		activity.dialog.findViewById(R.id.cancel_btn).performClick();
		assertFalse(activity.dialog.isShowing());

		// With checkActivities on, Robolectric rejects intents that no activity resolves. The QQ
		// chat then toasts "install QQ first", and the dialog still closes.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(activity, R.id.talk1);
		activity.dialog.findViewById(R.id.qq_chat).performClick();
		toast("请先安装QQ");
		assertFalse(activity.dialog.isShowing());
	}
}
