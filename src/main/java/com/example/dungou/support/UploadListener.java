package com.example.dungou.support;

/**
 * Receives upload progress and status as plain int codes, optionally with detail text.
 */
public abstract interface UploadListener {

	public abstract void onReadyToUpload(int paramInt);

	public abstract void onUploading(int paramInt);

	public abstract void onUploadResponse(int paramInt,
			java.lang.String paramString);
}
