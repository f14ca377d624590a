/*
 * Starts file downloads on a DownloadThread. If a finished copy already matches the given MD5, it
 * reports success and starts no thread. The last started thread is kept so that pauseDownLoad can
 * reach it.
 */
package com.hb.net.download.manager;

import android.os.Handler;
import android.os.Message;

import com.hb.net.download.task.DownloadThread;

import b00li.util.MD5Util;

import java.io.File;

/**
 * 文件下载管理：每次下载一个文件（DownloadThread）。
 * 结果发给 callback：what 1 成功（obj 为保存的文件路径），0 失败，3 已暂停。
 */
public class DownloadManager {

	/**
	 * Shared by every call, so a new download replaces this reference and only the newest one can
	 * be paused.
	 */
	private static DownloadThread thread = null;

	/**
	 * 下载文件到 dirPath，完成后的文件为 dirPath/"v2_"+fileName。
	 * md5 不为空且已有完成的文件与之一致时不再下载，直接通知成功。
	 */
	public static void downFileByMd5(String fileName, String dirPath, String url, String md5, Handler callback) {
		if (md5 != null && !md5.equals("") && dirPath != null) {
			// Example: dirPath "/a/b" with fileName "c.pdf" gives "/a/b/v2_c.pdf", and "/a/b/"
			// gives the same path.
			String path = dirPath.endsWith("/") ? dirPath + "v2_" + fileName : dirPath + "/v2_" + fileName;
			if (md5.equalsIgnoreCase(MD5Util.getFileMD5String(new File(path)))) {
				Message message = callback.obtainMessage(1, path);
				callback.sendMessage(message);
				return;
			}
		}
		thread = new DownloadThread(url, fileName, dirPath, callback);
		thread.start();
	}

	/**
	 * 暂停最近开始的下载（等待下载线程停止后返回）
	 */
	public static void pauseDownLoad() {
		if (thread != null) {
			thread.pauseDownload();
		}
	}
}
