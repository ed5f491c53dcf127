/*
 * User-centre screen that shows the stored name, phone and avatar, opens the name and phone
 * editors, changes the avatar and checks the app version. An avatar change runs through
 * onActivityResult: request 0 or 1 leads to cropImage, and its square result comes back as request
 * 2 to handleCropResult. handleCropResult rounds the image with toCircleBitmap, writes
 * faceImage.jpg to external storage, shows it and passes the file to uploadAvatar. Upload results
 * reach UploadResultListener through the shared UploadManager instance, and the version check
 * sends the installed versionCode with VersionCheckCallback.
 */
package com.example.dungou;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dungou.app.MyApplication;
import com.example.dungou.support.CheckUtils;
import com.example.dungou.support.UploadManager;
import com.example.dungou.support.UrlBuilder;
import com.example.dungou.view.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class User_info extends BaseActivity implements View.OnClickListener{

	private TextView usernameView;
	private TextView phoneView;
	private ImageView backButton;
	private RelativeLayout usernameLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout versionLayout;
	CircleImageView avatarView;
	/**
	 * Item order sets the index the dialog hands to PhotoPickDialogListener: 0 for a local
	 * picture, 1 for taking a photo.
	 */
	private String[] avatarOptions = {"选择本地图片", "拍一张"};
	private Context context;
	com.c.a.b.f imageLoader;
	
	private void handleCropResult(Intent intent) {
	    Bundle extras = intent.getExtras();
	    if(extras != null) {
	        Bitmap avatar = extras.getParcelable("data");  
	       //行调用剪切图像功能的Intent后,返回数据时,我们使用Intent.getExtras().getParcelable("data")得到裁切后图像.所以我们得到的图像是Bitmap类型
	        Bitmap circleAvatar = toCircleBitmap(avatar);
	        // This is the same file that request code 1 crops from, so a camera photo stored there
	        // is overwritten by the rounded avatar.
	        File faceFile = new File(Environment.getExternalStorageDirectory() + "/" + "faceImage.jpg");
			// try-with-resources closes the stream even if compress or flush fails. On an
			// IOException the toast appears, and neither the view nor the upload is touched.
			try (OutputStream os = new BufferedOutputStream(new FileOutputStream(faceFile))) {
				circleAvatar.compress(Bitmap.CompressFormat.JPEG, 100, os);
		        os.flush();
			} catch (IOException e) {
				e.printStackTrace();
				showToast("上传失败");
				return;
			}
	        BitmapDrawable drawable = new BitmapDrawable(toCircleBitmap(avatar));
	        avatarView.setImageDrawable(drawable); //把得到的图像绑定在控件上 
	        
	        uploadAvatar(faceFile);
	    }
	}
	
	private void uploadAvatar(File avatar){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("id", MyApplication.userPrefs.getUid());
		param.put("lc_pic", avatar);
		System.out.println(param.toString());
		// The listener is set on the shared instance just before each upload, so the User_info
		// that uploaded last receives the result.
		UploadManager.getInstance().setUploadListener(new UploadResultListener(this));
		// The file goes under the field name "lc_pic" to the URL UrlBuilder builds for 4, along
		// with param carrying the uid.
		UploadManager.getInstance().upload(avatar, "lc_pic", UrlBuilder.buildUrl(context, 4), param);
	}
	
	void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
	
	private void showAvatarDialog(){
		new AlertDialog.Builder(this)
        .setTitle("设置头像")
        .setItems(avatarOptions, new PhotoPickDialogListener(this))
        .setNegativeButton("取消", new DismissDialogListener(this))
        .show();
	}
	
	/**
	 * Crops to a square of the shorter side, then masks it to a circle. Tall or square inputs keep
	 * their top square, and wide ones keep the centred square. Example: 320x240 gives roundPx 120
	 * and clip 40, so src is (40,0,280,240) and the output is 240x240. 200x300 gives src
	 * (0,0,200,200). roundPx uses integer division, so a side of 201 gives 100.
	 */
	public Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float left = 0;
        float right = width;
        float top = 0;
        float bottom = height;
        float roundPx = 0;
        if (width <= height) {
            roundPx = width / 2;

            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);// 设置画笔无锯齿
        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
        // With both radii at half the side of a square, this rounded rect is a full circle. The
        // SRC_IN draw that follows keeps the bitmap only inside it.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
        canvas.drawBitmap(bitmap, src, dst, paint); // 以Mode.SRC_IN模式合并bitmap和已经draw了的Circle
        return output;
	}
	
	public void loadUserInfo(){  
		usernameView.setText(MyApplication.userPrefs.getUserName());
		phoneView.setText(MyApplication.userPrefs.getPhone());
			imageLoader = MyApplication.initImageLoader(this, imageLoader, "dungou");
		// A stored head URL that is null or empty falls back to UserInfoLoader on the user-list
		// URL. Otherwise the stored URL and avatarView are passed to imageLoader.a.
		if(MyApplication.userPrefs.getHeadUrl() != null && !MyApplication.userPrefs.getHeadUrl().equals("")){
			imageLoader.a(MyApplication.userPrefs.getHeadUrl(), avatarView);
		} else {
			String url = UrlBuilder.buildUserListUrl(this);
			new UserInfoLoader(this).execute(url);
		}
	}
	
	public void cropImage(Uri uri) {
		// Asks for a 1:1 crop scaled to 320x320 and for the bitmap itself in the result, which
		// handleCropResult reads from "data". Request code 2 routes the result there.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}
	
	public void bindClickListeners(){
		backButton.setOnClickListener(this);
		usernameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
	}
	
	public void onAvatarClick(){
		showAvatarDialog();
	}
	
	public void checkVersion(){
		PackageManager manager = this.getPackageManager();
	    try {
	    	PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
	    	// versionCode is sent as a decimal string under "version_id"; for example, 12 becomes
	    	// "12". If looking up the app's own package fails, the exception is printed and no
	    	// request is sent.
	    	int currentVersion = packageInfo.versionCode;
	    	String url = UrlBuilder.buildInitUrl(context);
			com.a.a.c.f params = new com.a.a.c.f();
			params.a("version_id", String.valueOf(currentVersion));
			com.a.a.a_2 sender = new com.a.a.a_2();
			sender.a(com.a.a.c.b.d.POST, url, params, new VersionCheckCallback(this));
	    } catch (PackageManager.NameNotFoundException e) {
	    	e.printStackTrace();
	    } 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) { 
		// Cancelled results are ignored for every request code, and super is still called after
		// the switch.
		if(resultCode != RESULT_CANCELED) {
	        switch (requestCode) {  
	            case 0:	 
	                // Code 0 crops whatever Uri the returned intent carries. Code 1 crops the
	                // external-storage faceImage.jpg, but only when CheckUtils.isSdCardMounted
	                // reports a card.
	                cropImage(intent.getData());
	                break;  
	            case 1: 
	                if(CheckUtils.isSdCardMounted()) {
	                    cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + "faceImage.jpg")));
	                } else {
	                    Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
	                }
	                break;
	            case 2: 
	                // Code 2 is the result of cropImage; a null intent is skipped.
	                if(intent != null) {
	                    handleCropResult(intent);
	                }
	                break;
	        }
		}
        super.onActivityResult(requestCode, resultCode, intent);
	} 

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.username_rl:
				// This screen finishes when an editor opens. UpdateUserNameActivity's back button
				// starts a fresh User_info, which reads the stored values again in onCreate.
				Intent intent = new Intent(this, UpdateUserNameActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.phone_rl:
				intent = new Intent(this, UpdateUserPhoneActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.headphoto:
				onAvatarClick();
				break;
			case R.id.version_rl:
				checkVersion();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);
		usernameView = (TextView)findViewById(R.id.username);
		phoneView = (TextView)findViewById(R.id.userphone);
		backButton = (ImageView)findViewById(R.id.back);
		usernameLayout = (RelativeLayout)findViewById(R.id.username_rl);
		phoneLayout = (RelativeLayout)findViewById(R.id.phone_rl);
		avatarView = (CircleImageView)findViewById(R.id.headphoto);
		versionLayout = (RelativeLayout)findViewById(R.id.version_rl);
		context = this;
		loadUserInfo();
		bindClickListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
