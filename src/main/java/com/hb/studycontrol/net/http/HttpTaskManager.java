/*
 * Runs reflective static-method calls off the calling thread. setTask wraps the call and its
 * Handler in a ReflectiveInvokeTask and hands it to a shared pool. The task reaches back into this
 * manager for its invoker.
 */
package com.hb.studycontrol.net.http;

import android.os.Handler;

import com.hb.common.android.util.StaticInvoker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务管理器<br>
 * 	后台执行任务
 */
public class HttpTaskManager {

	private static HttpTaskManager instance;

	public static HttpTaskManager getInstance() {
		if (instance == null) {
			instance = new HttpTaskManager();
		}
		return instance;
	}

	StaticInvoker invoker = new StaticInvoker();
	/**
	 * Two worker threads, so at most two tasks run at once and the rest wait in the pool's queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(2);

	/**
	 * 调用方法(已指定参数)
	 * @param messageWhat
	 * @param handler
	 * @param className
	 * @param methodName
	 */
	public void setTask(int messageWhat, Handler handler, String className, String methodName, Object[] args) {
		ReflectiveInvokeTask task = new ReflectiveInvokeTask(this, messageWhat, handler, className, methodName, args);
		if (executor != null) {
			executor.execute(task);
		}
	}
}
