/*
 * Holds a file, key, name and parameter map from construction and, when run, passes them unchanged
 * to writer.doUpload on whichever thread executes the task.
 */
package com.example.dungou.support;

import java.io.File;
import java.util.Map;

class FileWriteTask implements Runnable {

	private final File file;
	private final String key;
	private final String name;
	private final Map params;
	final UploadManager writer;

	FileWriteTask(final UploadManager writer, final File file,
			final String key, final String name, final Map params) {
		this.writer = writer;
		this.file = file;
		this.key = key;
		this.name = name;
		this.params = params;
	}

	@Override
	public void run() {
		this.writer.doUpload(this.file, this.key, this.name, this.params);
	}
}
