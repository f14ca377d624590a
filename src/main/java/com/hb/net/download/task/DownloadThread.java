/*
 * Runs one download and reports how it ends through an Android Handler. run builds a DownloadTask
 * with one thread and range requests enabled, hands it to a DownloadWorker on a thread pool, and
 * waits on the latch it gave the worker. pauseDownload sets the task's pause flag and blocks until
 * run finishes. Whichever finishes decides the message: what 3 for a pause, otherwise 1 or 0 with
 * the file path as obj.
 */
package com.hb.net.download.task;

import android.os.Handler;
import android.os.Message;

import com.hb.common.android.file.FileUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadThread extends Thread {


	/**
	 * Static, so all instances share one current task and one pause latch.
	 */
	private static DownloadTask task = null;
	private static volatile CountDownLatch latch = null;
	private String url;
	private String fileName;// 下载保存时的命名
	private String savePath;
	private Handler handler;

	public DownloadThread(String url, String fileName,String savePath,Handler handler) {
		this.url = url;
		this.fileName = fileName;
		this.savePath = savePath;
		this.handler = handler;
	}

	public void pauseDownload(){
		CountDownLatch pauseLatch = null;
		// Publishing the pause latch under the class lock stops run's finally from seeing task set
		// while the latch is still null.
		synchronized (DownloadThread.class) {
			if(task != null){
				pauseLatch = new CountDownLatch(1);
				latch = pauseLatch;
				task.setPauseDownloadFlag(true);
			}
		}
		if(pauseLatch != null){
			try {
				// Released only by run's finally once the worker's latch has been released.
				pauseLatch.await();
			}catch (Exception  e) {
				e.printStackTrace();
			}finally{
				Message message = new Message();
				message.what = 3;
				if(task != null && task.getHandler() != null){
					task.getHandler().sendMessage(message);
				}
				latch = null;
				task = null;
			}
		}
	}

	@Override
	public void run() {
		if(savePath != null){
			FileUtils.createDir(savePath);
		}
		CountDownLatch latch = new CountDownLatch(1);
		task = new DownloadTask();
//设置下载任务的服务器地址
		task.setFileSiteURL(this.url);
//设置文件保存的名称
		task.setFileSaveName(this.fileName);
//设置文件保存的路径
		task.setFileSavePath(this.savePath);
//设置文件下载的线程数
		task.setFileThreadNum(1);
//设置文件更新下载状态的handler
		task.setHandler(handler);
//设置文件使用断点下载
		task.setIsRange(true);
//设置暂停下载的状态：false
		task.setPauseDownloadFlag(false);

//新建下载工作者线程
		DownloadWorker worker = new DownloadWorker(task,latch);
		ExecutorService service = null;
		try {
			service = Executors.newCachedThreadPool();
			service.execute(worker);
			latch.await();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			service.shutdown();
			// 暂停时由 pauseDownload 设置静态 latch，此时只通知暂停方
			synchronized (DownloadThread.class) {
			// A null static latch means no pause is waiting, so the result is reported here;
			// otherwise the waiting pauser is released and sends what 3 instead.
			if(task != null && DownloadThread.latch==null){
				Message message = new Message();
				if(task.isDownSuccess()){
					message.what = 1;
				}else{
					message.what = 0;
				}

				String fileName = "";
				if(task.isDownSuccess()){
					fileName = "v2_"+this.fileName;
				}else{
					fileName = this.fileName;
				}

				// Adds a slash only when needed: savePath "/d/" and "/d" both give "/d/v2_a.apk"
				// on success for fileName "a.apk".
				if(this.savePath != null && this.savePath.lastIndexOf("/") == (this.savePath.length()-1)){
					message.obj = this.savePath+fileName;
				}else{
					message.obj = this.savePath+"/"+fileName;
				}
				if(task.getHandler() != null){
					task.getHandler().sendMessage(message);
				}
				task = null;
			}else if(DownloadThread.latch != null){
				DownloadThread.latch.countDown();
			}
			}
		}
	}

}
