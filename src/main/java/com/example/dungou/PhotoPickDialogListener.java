/*
 * Handles a two-item choice dialog on User_info. Item 0 opens a chooser for any image type, and
 * item 1 opens the camera. Both start User_info for a result, with request codes 0 and 1 matching
 * the item index.
 */
package com.example.dungou;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.dungou.support.CheckUtils;

import java.io.File;

class PhotoPickDialogListener implements DialogInterface.OnClickListener {
	final User_info userInfo;

	PhotoPickDialogListener(User_info userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 or 1 does nothing.
		switch (which) {
		case 0:
			// 本地相册
			Intent i = new Intent();
			// 设置内容类型
			i.setType("image/*");
			// 设置动作
			i.setAction(Intent.ACTION_GET_CONTENT);
			// 启动选择器
			userInfo.startActivityForResult(i, 0);
			break;
		// When external storage is mounted, the camera intent is given faceImage.jpg at the
		// storage root as its output. Otherwise no output location is set, and the intent is
		// launched anyway.
		case 1: {
			// 照相机
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// 判断存储卡是否可以用
			if (CheckUtils.isSdCardMounted()) {
				// Uri.fromFile(File file)将File转化为Uri对象
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(
								Environment
										.getExternalStorageDirectory(),
								"faceImage.jpg")));
			}
			userInfo.startActivityForResult(cameraIntent, 1);
			break;
		}
		}
	}
}
