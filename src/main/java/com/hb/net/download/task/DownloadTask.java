/*
 * Holds one download's settings and outcome, shared between the thread that fills it in and the
 * DownloadWorker that runs it on another thread.
 */
package com.hb.net.download.task;

import android.os.Handler;

/**
 * 一个下载任务的参数与结果：由 DownloadThread 设置，DownloadWorker 执行
 */
public class DownloadTask {

	private String fileSiteURL;// 下载地址
	private String fileSaveName;// 保存的文件名
	private String fileSavePath;// 保存的目录
	/**
	 * DownloadWorker never reads this and always uses one connection, whatever the value.
	 */
	private int fileThreadNum = 1;// 下载线程数
	private Handler handler;// 下载状态通知
	/**
	 * When true and a part file exists, the worker sends a Range header starting at that file's
	 * length.
	 */
	private boolean isRange = false;// 是否断点续传
	/**
	 * Volatile so that a pause set from another thread is seen by the worker's read loop at its
	 * next check.
	 */
	private volatile boolean pauseDownloadFlag = false;// 暂停标志，下载中随时可设
	/**
	 * Volatile so the value the worker writes before counting down its latch is visible to the
	 * thread that reads it afterwards.
	 */
	private volatile boolean downSuccess = false;// 是否下载成功

	public String getFileSiteURL() {
		return fileSiteURL;
	}

	public void setFileSiteURL(String fileSiteURL) {
		this.fileSiteURL = fileSiteURL;
	}

	public String getFileSaveName() {
		return fileSaveName;
	}

	public void setFileSaveName(String fileSaveName) {
		this.fileSaveName = fileSaveName;
	}

	public String getFileSavePath() {
		return fileSavePath;
	}

	public void setFileSavePath(String fileSavePath) {
		this.fileSavePath = fileSavePath;
	}

	public int getFileThreadNum() {
		return fileThreadNum;
	}

	public void setFileThreadNum(int fileThreadNum) {
		this.fileThreadNum = fileThreadNum;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean isRange() {
		return isRange;
	}

	public void setIsRange(boolean isRange) {
		this.isRange = isRange;
	}

	public boolean isPauseDownloadFlag() {
		return pauseDownloadFlag;
	}

	public void setPauseDownloadFlag(boolean pauseDownloadFlag) {
		this.pauseDownloadFlag = pauseDownloadFlag;
	}

	public boolean isDownSuccess() {
		return downSuccess;
	}

	public void setDownSuccess(boolean downSuccess) {
		this.downSuccess = downSuccess;
	}
}
