package com.example.dungou.support;

/**
 * Receives upload progress and status as plain int codes, optionally with detail text.
 */
public abstract interface UploadListener {

	public abstract void onProgress(int paramInt);

	public abstract void onStatus(int paramInt);

	public abstract void onStatusDetail(int paramInt,
			java.lang.String paramString);
}
