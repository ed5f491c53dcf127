/*
 * Carries one listener, state and message captured when the report was posted, and hands them over
 * on the main thread. The message is checked first and the state only after that.
 */
package com.example.dungou.support;

/**
 * 在主线程把上传进度和结果交给监听器。message为null时是过程通知：state 0准备上传，1正在上传
 */
class UploadReportTask implements Runnable {

	private final UploadListener listener;
	private final int state;
	private final String message;

	UploadReportTask(UploadListener listener, int state, String message) {
		this.listener = listener;
		this.state = state;
		this.message = message;
	}

	@Override
	public void run() {
		// State 1 means both the uploading notice and UPLOAD_SUCCESS, and only a non-null message
		// tells them apart, so this check must come first.
		if (message != null) {
			listener.onUploadResponse(state, message);
		} else if (state == 0) {
			listener.onReadyToUpload(state);
		} else {
			listener.onUploading(state);
		}
	}
}
