/*
 * Builds endpoint URLs by joining the app_host string resource, an endpoint path resource and
 * query parameters. Values are appended as given, without encoding. No "?" is added, so any
 * separator before the first parameter must come from the path resource. Methods that add the uid
 * read MyApplication.userPrefs, which is set only once MyApplication.onCreate has run.
 */
package com.example.dungou.support;

import android.content.Context;

import com.example.dungou.R;
import com.example.dungou.app.MyApplication;

public class UrlBuilder {

	/**
	 * Base address used by every builder here; getSecondaryHost reads a separate resource.
	 */
	public static String getHost(Context context) {
		return context.getString(R.string.app_host);
	}

	/**
	 * Maps API ids 0 to 5 to fixed endpoints; any other id returns null.
	 */
	public static String buildUrl(Context context, int apiId) {

		String url = null;

		switch (apiId) {
		case 0:
			url = getHost(context) + context.getString(R.string.ctproshow);
			break;

		// 登录
		case 1:
			url = getHost(context) + context.getString(R.string.log_url);
			break;

		case 2:
			url = getHost(context) + context.getString(R.string.pwd_back);
			break;

		// 注册
		case 3:
			url = getHost(context) + context.getString(R.string.reg_url);
			break;

		case 4:
			url = getHost(context) + context.getString(R.string.cthead);
			break;

		case 5:
			url = getHost(context) + context.getString(R.string.ctsend);
			break;
		default:
			break;
		}
		return url;

	}

	/**
	 * Type 0 uses the news list path and type 1 the expert list path; page 3 appends "page=3".
	 */
	public static String buildPagedUrl(Context context, int page, int type) {

		String baseUrl = null;
		switch (type) {
		case 0:
			baseUrl = getHost(context) + context.getString(R.string.ctnewslist);
			break;
		case 1:
			baseUrl = getHost(context)
					+ context.getString(R.string.ctexpertlist);
			break;
		default:
			break;
		}
		return baseUrl + "page=" + page;
	}

	/**
	 * Same expert list path as type 1 above, with the type filter first: type "7" and page 2 give
	 * "...type=7&page=2".
	 */
	public static String buildExpertListUrl(Context context, int page,
			String typeId) {
		String url = getHost(context) + context.getString(R.string.ctexpertlist);
		return url + "type=" + typeId + "&page=" + page;
	}

	public static String buildProDetailUrl(Context context, String pid) {

		return getHost(context) + context.getString(R.string.ctprodetail)
				+ "brandId=" + pid;

	}

	public static String buildRechargeUrl(Context context, String uid,
			String money) {
		String url = getHost(context) + context.getString(R.string.ctchongzhi);

		return url + "userId=" + uid + "&money=" + money;
	}

	/**
	 * The uid comes from stored preferences rather than a parameter, and is "" when none was
	 * saved.
	 */
	public static String buildOrderUrl(Context context, String pid,
			String price, int orderType) {
		String url = getHost(context) + context.getString(R.string.creatorder);

		return url + "uid=" + MyApplication.userPrefs.getUid() + "&proid="
				+ pid + "&money=" + price + "&type=" + orderType;
	}

	/**
	 * Also inserts the stored uid, between proid and lc_content.
	 */
	public static String buildConsultUrl(Context context, String userQQ,
			String userPhone, String userEmail, String proid,
			String lc_content) {
		String url = getHost(context) + context.getString(R.string.linezixun);
		return url + "userQQ=" + userQQ + "&userPhone=" + userPhone
				+ "&userEmail=" + userEmail + "&proid=" + proid + "&uid="
				+ MyApplication.userPrefs.getUid() + "&lc_content="
				+ lc_content;
	}

	public static String getSecondaryHost(Context context) {
		return context.getString(R.string.app_host1);
	}

	/**
	 * Index 0 adds firstSort, 1 adds Sort and 4 adds source, each set to sortId; any other index
	 * returns null.
	 */
	public static String buildSortUrl(Context context, int sortId, int index) {
		String url = null;
		switch (index) {
		case 0:
			url = getHost(context) + context.getString(R.string.twotypelist);
			url += "firstSort=" + sortId;
			break;
		case 1:
			url = getHost(context) + context.getString(R.string.ctprolist);
			url += "Sort=" + sortId;
			break;
		case 4:
			url = getHost(context) + context.getString(R.string.ctdownshow);
			url += "source=" + sortId;
			break;
		default:
			break;
		}
		return url;

	}

	public static String buildDetailUrl(Context context, int type, String id) {

		// Type 1 and any unknown type use the xiangq path; only type 2 switches to xwxq.
		String url = getHost(context) + context.getString(R.string.xiangq);
		switch (type) {
		case 1:
			url = getHost(context) + context.getString(R.string.xiangq);
			break;
		case 2:
			url = getHost(context) + context.getString(R.string.xwxq);
			break;
		default:
			break;
		}
		return url + "id=" + id;
	}

	public static String buildExpertSubTypeUrl(Context context, String topType) {
		String url = getHost(context)
				+ context.getString(R.string.experttypetwo);
		return url + "firstSort=" + topType;
	}

	public static String buildQqLoginUrl(Context context, String username,
			String openid) {
		String url = getHost(context) + context.getString(R.string.qqlogin);
		return url + "username=" + username + "&openid=" + openid;
	}

	public static String buildOnlineConsultUrl(Context context) {
		return getHost(context) + context.getString(R.string.onlinezixun);
	}

	public static String buildDownloadListUrl(Context context,
			int sort, int page) {
		String url = getHost(context) + context.getString(R.string.ctdownlist);
		return url + "sort=" + sort + "&page=" + page;
	}

	/**
	 * Types 1 to 3 choose the path; for any other type url stays "" and the result is just "id="
	 * followed by the id.
	 */
	public static String buildCategoryUrl(Context context, int type,
			String category_id) {
		String url = "";
		switch (type) {
		case 1:
			url = getHost(context) + context.getString(R.string.qyjj);
			break;
		case 2:
			url = getHost(context) + context.getString(R.string.yjjs);
			break;
		case 3:
			url = getHost(context) + context.getString(R.string.zjpy);
			break;
		default:
			break;
		}

		return url + "id=" + category_id;
	}

	public static String buildContactUrl(Context context, String column_id) {

		String url = getHost(context) + context.getString(R.string.ctlxfs);
		return url + "id=" + column_id;
	}

	public static String buildNameUrl(Context context) {

		return getHost(context) + context.getString(R.string.ctname);

	}

	public static String buildAdvOnlineUrl(Context context) {
		return getHost(context) + context.getString(R.string.adv_online);
	}

	public static String buildExpertTypeUrl(Context context) {
		return getHost(context) + context.getString(R.string.experttype);
	}

	public static String buildDownEmailUrl(Context context) {
		return getHost(context) + context.getString(R.string.downemail);
	}

	/**
	 * Appends the stored uid, giving a bare "uid=" when no uid was saved.
	 */
	public static String buildUserListUrl(Context context) {
		String url = getHost(context) + context.getString(R.string.userlist);
		return url + "uid=" + MyApplication.userPrefs.getUid();
	}

	public static String buildInitUrl(Context context) {
		return getHost(context) + context.getString(R.string.init);
	}

}
