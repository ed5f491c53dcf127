/*
 * Uploads one file with form fields as a multipart/form-data POST. upload starts a new thread
 * running FileWriteTask, given this manager and the arguments, and doUpload writes each non-File
 * parameter as a part, then the file under key, then reads the whole reply. Each report posts an
 * UploadReportTask to the main looper with the listener current at that moment, so
 * setUploadListener must be called first. The one instance, and its listener, are shared by all
 * callers.
 */
package com.example.dungou.support;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传：在子线程以multipart/form-data提交文件和参数，结果在主线程交给监听器
 */
public class UploadManager {

	/** 上传完成，附服务器的应答 */
	public static final int UPLOAD_SUCCESS = 1;
	/** 文件不存在 */
	public static final int FILE_MISSING = 2;
	/** 上传失败，附错误信息 */
	public static final int UPLOAD_FAILED = 3;

	private static UploadManager instance;
	private UploadListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized UploadManager getInstance() {
		if (instance == null) {
			instance = new UploadManager();
		}
		return instance;
	}

	public void setUploadListener(UploadListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns at once; concurrent uploads each get their own thread but share the one listener.
	 */
	public void upload(File file, String key, String url, Map params) {
		new Thread(new FileWriteTask(this, file, key, url, params)).start();
	}

	void doUpload(File file, String key, String url, Map params) {
		if (!file.exists()) {
			report(FILE_MISSING, "文件不存在");
			return;
		}
		// State 0 with a null message is the ready notice, sent only once the file is known to
		// exist.
		report(0, null);
		// The same boundary is used in the header and in every delimiter below, and the parts
		// split correctly only if it does not occur in the content.
		String boundary = "----dungou" + System.currentTimeMillis();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			for (Object o : params.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				// 文件本身按key单独写入
				if (!(entry.getValue() instanceof File)) {
					// Values are written with string concatenation, so non-String values appear in
					// their toString form.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
							+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
				}
			}
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			// State 1 with a null message is the uploading notice, sent after the file part's
			// headers and before its bytes.
			report(1, null);
			copy(new FileInputStream(file), out);
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			// Closing the output ends the request body; getInputStream then waits for the reply.
			out.close();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			copy(conn.getInputStream(), body);
			// The whole reply body is buffered in memory and passed on as the success message.
			report(UPLOAD_SUCCESS, body.toString("UTF-8"));
		} catch (IOException e) {
			// Any IOException ends here with the exception text, including the one getInputStream
			// throws for an HTTP error status.
			report(UPLOAD_FAILED, e.toString());
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[4096];
		// Stops when read returns -1 at the end of the stream. Only the input is closed; the
		// output stays open for the caller.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
	}

	private void report(int state, String message) {
		handler.post(new UploadReportTask(listener, state, message));
	}
}
