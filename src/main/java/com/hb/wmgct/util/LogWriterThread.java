package com.hb.wmgct.util;

import com.hb.common.android.util.Logger;

/**
 * Drains Logger's shared queue into the log file on a background thread; the static flag tells
 * callers whether a drain is still in progress.
 */
public class LogWriterThread extends Thread {
	public static boolean running = false;
	
	public LogWriterThread() {
		// Set before start() so a caller checking the flag right after construction does not
		// launch a second thread.
		running = true;
	}
	
	@Override
	public void run() {
		running = true;
		//消息队列里面还有消息时
		while (!Logger.logQueue.isEmpty()) {
			try {
				//取出消息并写入日志文件（另一个写线程可能已取走最后一条）
				String log = Logger.logQueue.poll();
				if (log != null) {
					Logger.writeLogToFile(log);
				}
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}	
		//消息队列已经清空了，置false，之后的日志会重新开启线程
		running = false;
	}
}
