/*
 * Runs named static methods in the background and reports each result to an Android Handler.
 * setTask wraps the call in an InvokeTask and queues it on a two-thread pool, so at most two calls
 * run at once and the rest wait.
 */
package com.hb.wmgct.net.http;

import android.os.Handler;

import com.hb.common.android.util.StaticInvoker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpTaskRunner
{
	private static HttpTaskRunner instance;
	/**
	 * Every InvokeTask reaches this invoker through its runner field.
	 */
	StaticInvoker invoker = new StaticInvoker();
	private ExecutorService executor;
	
	public static HttpTaskRunner getInstance()
	{
		if (instance == null)
			instance = new HttpTaskRunner();
		return instance;
	}
	
	public HttpTaskRunner()
	{
		executor = Executors.newFixedThreadPool(2);
	}
	

	public void setTask(int messageWhat, Handler handler, String className, String methodName, Object[] args) 
	{
		InvokeTask invokeTask = new InvokeTask(this, messageWhat, handler,className,methodName,args);
		if (executor != null)
			executor.execute(invokeTask);
	}

	
}
