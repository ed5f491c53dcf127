/*
 * Tests the user center. It shows the logged-in name and phone and copies the server's picture
 * address into preferences. Name and phone edits check the input and then ask the server whether
 * the account is taken before saving locally and on the server. The avatar is picked from the
 * gallery or the camera, cropped, shown and uploaded. The version entry compares the server's
 * version and offers the new apk. Each case is set up by changing the server's user map or
 * settings table in place.
 */
package com.example.dungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.example.dungou.app.MyApplication;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class UserCenterTest extends AppTest {

	@Test
	public void userCenterShowsNameAndPhoneAndStoresThePictureFromTheServer() {
		// The returned map is the server's live user record: changes here reach the app, and the
		// app's updates show up in it.
		Map<String, String> user = loggedIn("tom", "13800000001");
		user.put("pic", "http://localhost:18080/files/expert.png");
		User_info activity = start(User_info.class);
		assertEquals("tom", text(activity, R.id.username));
		assertEquals("13800000001", text(activity, R.id.userphone));
		// The picture address reaches the preferences only after a request, hence the wait.
		waitFor(() -> user.get("pic").equals(MyApplication.userPrefs.getHeadUrl()));
	}

	@Test
	public void changeNameChecksEmptyAndTakenThenSaves() {
		// A second account makes the taken-name and taken-phone cases possible.
		server.newUser("jerry", "13800000002", "secret", "");
		Map<String, String> user = loggedIn("tom", "13800000001");
		User_info info = start(User_info.class);
		click(info, R.id.username_rl);
		UpdateUserNameActivity activity = start(UpdateUserNameActivity.class, started(UpdateUserNameActivity.class));
		assertEquals("tom", text(activity, R.id.name_et));
		// A blank name is refused locally, while a taken one is refused only after the server
		// answers.
		type(activity, R.id.name_et, " ");
		click(activity, R.id.sure);
		assertEquals("用户名不能为空", text(activity, R.id.error_msg));
		type(activity, R.id.name_et, "jerry");
		click(activity, R.id.sure);
		waitFor(() -> "该账号已被注册".equals(text(activity, R.id.error_msg)));

		// A free name returns to the user center and is stored both in preferences and on the
		// server.
		type(activity, R.id.name_et, "tommy");
		click(activity, R.id.sure);
		started(User_info.class);
		assertEquals("tommy", MyApplication.userPrefs.getUserName());
		assertEquals("tommy", user.get("userName"));
	}

	@Test
	public void changePhoneChecksTheNumberAndTakenThenSaves() {
		server.newUser("jerry", "13800000002", "secret", "");
		Map<String, String> user = loggedIn("tom", "13800000001");
		User_info info = start(User_info.class);
		click(info, R.id.phone_rl);
		UpdateUserPhoneActivity activity = start(UpdateUserPhoneActivity.class, started(UpdateUserPhoneActivity.class));
		assertEquals("13800000001", text(activity, R.id.name_et));
		// Seven digits fail the phone format check before any request is made.
		type(activity, R.id.name_et, "1380000");
		click(activity, R.id.sure);
		assertEquals("手机号不能为空或手机号不对", text(activity, R.id.error_msg));
		type(activity, R.id.name_et, "13800000002");
		click(activity, R.id.sure);
		waitFor(() -> "该账号已被注册".equals(text(activity, R.id.error_msg)));

		type(activity, R.id.name_et, "13900000009");
		click(activity, R.id.sure);
		started(User_info.class);
		assertEquals("13900000009", MyApplication.userPrefs.getPhone());
		assertEquals("13900000009", user.get("phone"));
	}

	@Test
	public void avatarIsPickedCroppedShownAndUploaded() {
		Map<String, String> user = loggedIn("tom", "13800000001");
		// An empty picture lets the address produced by the upload be seen.
		user.put("pic", "");
		User_info activity = start(User_info.class);
		click(activity, R.id.headphoto);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 picks from the gallery through GET_CONTENT, and the chosen image is sent to the
		// system crop action.
		shadowOf(dialog).clickOnItem(0);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF336699);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://pictures/1")));
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries the bitmap in its data extra, and that bitmap becomes the
		// avatar.
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		assertTrue(activity.avatarView.getDrawable().getIntrinsicWidth() == 30);

		// The camera choice needs mounted storage. It passes an output URI, and that same URI is
		// then sent to crop.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(activity, R.id.headphoto);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		android.net.Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertTrue(photo != null);
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(activity).getNextStartedActivityForResult().intent.getData());

		// Waits until the server and the preferences agree on a non-empty uploaded address.
		waitFor(() -> !user.get("pic").isEmpty() && user.get("pic").equals(MyApplication.userPrefs.getHeadUrl()));
	}

	@Test
	public void updateCheckSaysUpToDateOrOffersTheNewApk() {
		loggedIn("tom", "13800000001");
		// With version 1 on the server the app says it is up to date. With 2 it offers the update.
		server.table("settings").get(0).put("version", "1");
		User_info activity = start(User_info.class);
		click(activity, R.id.version_rl);
		toast("当前已是最新版本");

		server.table("settings").get(0).put("version", "2");
		click(activity, R.id.version_rl);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "检测到新版本，立即更新吗?".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// Declining closes the offer. The next check builds a new dialog, which the wait tells
		// apart by identity.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !offer.isShowing());

		click(activity, R.id.version_rl);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
		// Accepting with storage mounted downloads the apk and launches an install intent with the
		// apk MIME type, pointing at the downloaded file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = started(null);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getDataString().endsWith("/download/dungou-2.apk"));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
