/*
 * Downloads one DownloadTask. A 206 reply is appended to the part file and a 200 reply overwrites
 * it, then the part file is renamed to the v2_ name. The result goes into the task's success flag.
 */
package com.hb.net.download.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

/**
 * 下载工作者：把 task 的地址下载到 保存目录/文件名，完成后改名为 "v2_"+文件名（DownloadThread 报告的路径）；
 * 断点续传时从已下载的部分继续。暂停标志在每次读取之间检查。结束时（成功、失败或暂停）计数 latch。
 * 只用一个连接下载（设置的线程数均为1）。
 */
public class DownloadWorker implements Runnable {

	private final DownloadTask task;
	private final CountDownLatch latch;

	public DownloadWorker(DownloadTask task, CountDownLatch latch) {
		this.task = task;
		this.latch = latch;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			File partFile = new File(task.getFileSavePath(), task.getFileSaveName());
			File doneFile = new File(task.getFileSavePath(), "v2_" + task.getFileSaveName());
			// Resume only when range mode is on and a part file exists; otherwise start from byte
			// zero.
			long have = (task.isRange() && partFile.exists()) ? partFile.length() : 0;

			conn = (HttpURLConnection) new URL(task.getFileSiteURL()).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (have > 0) {
				conn.setRequestProperty("Range", "bytes=" + have + "-");
			}
			int code = conn.getResponseCode();
			// 416：已下载部分就是整个文件
			if (!(code == 416 && have > 0)) {
				if (code == 200) {
					// A 200 to a Range request means the whole file was sent, so resetting have
					// makes the stream below overwrite the part file instead of appending.
					have = 0;
				} else if (code != 206) {
					task.setDownSuccess(false);
					return;
				}
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(partFile, have > 0);
				try {
					byte[] buffer = new byte[16384];
					int len;
					while (!task.isPauseDownloadFlag() && (len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					out.close();
					in.close();
				}
				// A pause leaves the part file in place, so a later range download can continue
				// from its length.
				if (task.isPauseDownloadFlag()) {
					task.setDownSuccess(false);
					return;
				}
			}
			// Any older finished file is removed first, because renameTo can fail when the target
			// already exists.
			doneFile.delete();
			task.setDownSuccess(partFile.renameTo(doneFile));
		} catch (Exception e) {
			e.printStackTrace();
			task.setDownSuccess(false);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// Counted down in finally, so a thread waiting on the latch is released on every exit,
			// including the early returns and exceptions.
			latch.countDown();
		}
	}
}
