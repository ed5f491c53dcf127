/*
 * Wraps the private "dungou" SharedPreferences file with typed getters and setters for login and
 * profile values. Each setter opens its own editor and calls commit, so every write is synchronous
 * and covers one key. Getters return "" for a missing string and 0 for a missing is_first.
 */
package com.example.dungou.app;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

	private SharedPreferences prefs;

	public UserPrefs(Context context) {
		// Every UserPrefs opens the same file, so separate instances see each other's committed
		// values.
		prefs = context.getSharedPreferences("dungou", Context.MODE_PRIVATE);
	}

	public String getPhone() {
		return prefs.getString("phone", "");
	}

	public void setIsFirst(int isFirst) {
		prefs.edit().putInt("is_first", isFirst).commit();
	}

	public void setBinding(Boolean bind) {
		// The key is spelled "Bingding", and any reader must use that exact spelling.
		prefs.edit().putBoolean("Bingding", bind).commit();
	}

	public void setPhone(String phone) {
		prefs.edit().putString("phone", phone).commit();
	}

	public String getUserName() {
		return prefs.getString("userName", "");
	}

	public void setUserName(String userName) {
		prefs.edit().putString("userName", userName).commit();
	}

	public String getUid() {
		return prefs.getString("uid", "");
	}

	public void setUid(String uid) {
		prefs.edit().putString("uid", uid).commit();
	}

	public String getHeadUrl() {
		return prefs.getString("headUrl", "");
	}

	public void setHeadUrl(String headUrl) {
		prefs.edit().putString("headUrl", headUrl).commit();
	}

	public String getQq1() {
		return prefs.getString("qq1", "");
	}

	public void setQq1(String qq) {
		prefs.edit().putString("qq1", qq).commit();
	}

	public String getQq2() {
		return prefs.getString("qq2", "");
	}

	public void setQq2(String qq) {
		prefs.edit().putString("qq2", qq).commit();
	}

	public int getIsFirst() {
		return prefs.getInt("is_first", 0);
	}

}
