/*
 * Background worker that streams the owner's downloadUrl into a file under the external storage
 * download folder, posting progress and completion to the owner's handler. After each written
 * chunk it checks the owner's cancelled flag and stops once it is set. It dismisses the owner's
 * progress dialog when it finishes, whatever the outcome, including when storage is not mounted.
 */
package com.example.dungou.support;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	final UpdateManager owner;

	DownloadThread(UpdateManager um) {
		super();
		this.owner = um;
	}

	@Override
	public void run() {
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String sdpath = Environment.getExternalStorageDirectory() + "/";
				// apkDir is set here, before any message 2 triggers installApk, which rebuilds the
				// same path.
				owner.apkDir = sdpath + "download";

				URL url = new URL(owner.downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();

				File apkdirfile = new File(owner.apkDir);
				if (!apkdirfile.exists()) {
					apkdirfile.mkdir();
				}
				// The name is the URL text from the last slash onward, slash included:
				// ".../app.apk" gives "/app.apk", resolved under apkDir.
				File apkfile = new File(owner.apkDir, owner.downloadUrl.substring(owner.downloadUrl.lastIndexOf('/')));
				FileOutputStream fos = new FileOutputStream(apkfile);
				int count = 0;
				byte buf[] = new byte[1024];

				do {
					int numread = is.read(buf);
					// read returns -1 at end of stream, and max stops that from lowering the
					// count.
					count += Math.max(numread, 0);
					// Percentage done; 512 of 2048 bytes gives 25. A length of -1 (unknown) or 0
					// reports 0.
					owner.progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
					owner.handler.sendEmptyMessage(1);

					// A read of zero or fewer bytes ends the loop and sends message 2 to trigger
					// installation.
					if (numread <= 0) {
						owner.handler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, numread);
				} while (!owner.cancelled);
				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		owner.dialog.dismiss();
	}
}
