/*
 * Tests the document download screens. A category screen opens a paged document list by sort
 * number, and each row's brief button opens a dialog describing the document. The dialog's
 * download button either records a free order and moves to the e-mail form, or sends a paid
 * document to payment. The e-mail form checks the address before posting it along with the order
 * number.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DocumentTest extends AppTest {

	/**
	 * Opens the list for a sort and waits until the first page has built its adapter.
	 */
	private static Down_source documents(int sort) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Down_source.class).putExtra("sort", sort);
		Down_source activity = start(Down_source.class, intent);
		waitFor(() -> activity.adapter != null);
		return activity;
	}

	/** Taps 简介 on a row and waits for the dialog with its brief. */
	private static View brief(Down_source activity, int row) {
		// Builds the row from the adapter directly and clicks its brief button, without going
		// through the list's own layout.
		View item = activity.adapter.getView(row, null, activity.listView);
		item.findViewById(R.id.breif_btn).performClick();
		// Comparing with getLatestDialog makes sure the dialog shown is the activity's own and not
		// an earlier one.
		waitFor(() -> ShadowDialog.getLatestDialog() == activity.dialog && activity.dialog.isShowing());
		return activity.dialog.findViewById(R.id.down_source_breif);
	}

	private static String dialogText(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void categoryListsPagesAndSwitchesFromPageOne() {
		SourceSortActivity sorts = start(SourceSortActivity.class);
		click(sorts, R.id.down_geology);
		assertEquals(1, started(Down_source.class).getIntExtra("sort", 0));

		Down_source activity = documents(1);
		// Page one has two rows, more adds a third, and a further more reports the last page.
		assertEquals(2, activity.listView.getAdapter().getCount());
		click(activity, R.id.btn_more);
		waitFor(() -> activity.listView.getAdapter().getCount() == 3);
		click(activity, R.id.btn_more);
		toast("已是最后一页数据!");

		// Choosing a sort in the filter panel hides the panel and reloads from page 1, leaving one
		// document.
		click(activity, R.id.sort);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sort_rl).getVisibility());
		click(activity, R.id.device_ll);
		assertEquals(View.GONE, activity.findViewById(R.id.sort_rl).getVisibility());
		waitFor(() -> activity.dataList.size() == 1);
		assertEquals(1, activity.currentPage);
		assertEquals("盾构机维护手册", ((TextView) activity.adapter.getView(0, null, activity.listView)
				.findViewById(R.id.source_name)).getText().toString());
	}

	@Test
	public void freeDocumentBriefThenDownloadOnceThenMail() {
		loggedIn("tom", "13800000001");
		Down_source activity = documents(1);
		brief(activity, 0);
		assertEquals("地质勘察规范", dialogText(activity.dialog, R.id.down_source_name));
		assertEquals("0", dialogText(activity.dialog, R.id.down_source_price));
		assertEquals("(免费下载)", dialogText(activity.dialog, R.id.down_is_fee));
		assertEquals("勘察院", dialogText(activity.dialog, R.id.down_source_author));
		assertTrue(dialogText(activity.dialog, R.id.down_source_breif).contains("勘察规范要点"));

		// A free download creates an order for document id 1 and passes its number to the e-mail
		// screen.
		activity.dialog.findViewById(R.id.download_btn).performClick();
		Intent intent = started(DownLoadPayFinishActivity.class);
		String order = intent.getStringExtra("orderid");
		assertEquals("1", server.find(server.orders, "number", order).get("proid"));
		// A second download of the same document is refused with a hint to check the mailbox.
		activity.dialog.findViewById(R.id.download_btn).performClick();
		toast("您已经下载过该资料，请去邮箱下载");

		DownLoadPayFinishActivity mail = start(DownLoadPayFinishActivity.class, intent);
		click(mail, R.id.sure_button1);
		// The empty address and the address with nothing after @ each give their own hint. A valid
		// address is posted with the order number.
		assertEquals("邮箱不能为空", text(mail, R.id.msg_tv));
		type(mail, R.id.user_email_et, "tom@");
		click(mail, R.id.sure_button1);
		assertEquals("邮箱不正确", text(mail, R.id.msg_tv));
		type(mail, R.id.user_email_et, "tom@example.com");
		click(mail, R.id.sure_button1);
		toast("信息提交成功");
		assertEquals(order, server.messages.get(0).get("ordernum"));
	}

	@Test
	public void paidDocumentGoesToPaymentAndAnUnknownOrderIsNotMailed() {
		loggedIn("tom", "13800000001");
		Down_source activity = documents(1);
		brief(activity, 1);
		// Row 1 is paid, so download goes to payment with type 1 and the price as text.
		assertEquals("(付费下载)", dialogText(activity.dialog, R.id.down_is_fee));
		activity.dialog.findViewById(R.id.download_btn).performClick();
		Intent pay = started(PayWayActivity.class);
		assertEquals(1, pay.getIntExtra("type", 0));
		assertEquals("50.00", pay.getStringExtra("money"));

		// Order number 0 is unknown to the server, so a valid address still ends in the
		// submit-failed toast.
		Intent unknown = new Intent(RuntimeEnvironment.getApplication(), DownLoadPayFinishActivity.class)
				.putExtra("orderid", "0");
		DownLoadPayFinishActivity mail = start(DownLoadPayFinishActivity.class, unknown);
		type(mail, R.id.user_email_et, "tom@example.com");
		click(mail, R.id.sure_button1);
		toast("网络异常，信息提交失败");
	}
}
