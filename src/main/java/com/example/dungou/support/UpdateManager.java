/*
 * Drives an in-app update. showUpdateDialog asks the user, and confirming opens a progress dialog
 * and starts DownloadThread. That thread posts progress and completion to UpdateHandler, which
 * finally calls installApk. The package-private fields are shared state: the thread writes apkDir
 * and progress, the cancel listener sets cancelled. The no-argument Handler binds to the
 * constructing thread's Looper, so the manager must be built on a thread that has one.
 */
package com.example.dungou.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.example.dungou.R;

import java.io.File;

public class UpdateManager {
	private Context context;

	/* 更新进度条 */
	ProgressBar progressBar;

	/* 下载地址 */
	String downloadUrl;

	/* 下载保存路径 */
	String apkDir;

	Dialog dialog;

	int progress;

	boolean cancelled = false;

	/* 更新处理，比如显示进度和安装Apk */
	Handler handler = new UpdateHandler(this);

	public UpdateManager(Context c, String downloadUrl) {
		this.context = c;
		this.downloadUrl = downloadUrl;
	}

	/**
	 * progressBar is assigned before the download starts, so the first progress message always
	 * finds it.
	 */
	final void showProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.soft_updating);
		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);
		builder.setNegativeButton(R.string.soft_update_cancel,
				new UpdateCancelListener(this));
		dialog = builder.create();
		dialog.show();
		// 开始下载
		startDownload();
	}

	private void startDownload() {
		new DownloadThread(this).start();
	}

	final void installApk() {
		File apkfile = new File(apkDir,
				downloadUrl.substring(downloadUrl.lastIndexOf('/')));
		// Returns without action when no downloaded file exists at that path.
		if (!apkfile.exists())
			return;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(i);
	}

	public void showUpdateDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.soft_update_updatebtn,	new UpdateConfirmListener(this));
		builder.setNegativeButton(R.string.soft_update_later,new UpdateLaterListener(this));
		Dialog noticeDialog = builder.create();
		noticeDialog.show();
	}
}
