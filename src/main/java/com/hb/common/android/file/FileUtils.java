package com.hb.common.android.file;

import java.io.File;

public class FileUtils {

	/**
	 * Creates the directory and any missing parents. An existing directory is left as it is.
	 */
	public static void createDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
}
