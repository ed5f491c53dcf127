/*
 * Static checks: regular-expression tests for phone and email formats, and a state check for
 * external storage.
 */
package com.example.dungou.support;

import android.os.Environment;

/**
 * 输入检查
 */
public class CheckUtils {

	/**
	 * 大陆手机号：1开头的11位数字，第二位3-9
	 */
	public static boolean isValidPhone(String phone) {
		return phone.matches("1[3-9]\\d{9}");
	}

	public static boolean isValidEmail(String email) {
		return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/**
	 * 存储卡是否可用
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
