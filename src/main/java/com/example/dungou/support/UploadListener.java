/*
 * Three callbacks, each given an int state; the last also receives a message string.
 */
package com.example.dungou.support;

public interface UploadListener {

	void onReadyToUpload(int state);

	void onUploading(int state);

	void onUploadResponse(int state, String message);
}
