/*
 * Runs one queued call on a pool thread and turns its outcome into one Handler message. A non-null
 * result goes out with the caller's messageWhat, and a null result with code 1. An HttpError
 * exception sends code 2 to 6 or 10, and any other exception sends code 10. When the handler is
 * null, nothing runs and nothing is sent.
 */
package com.hb.wmgct.net.http;

import android.os.Handler;
import android.os.Message;

import com.hb.common.android.util.Logger;

class InvokeTask implements Runnable{
	
	final HttpTaskRunner runner;
	private int messageWhat = 0;
	
	private Handler handler;
	private String className;
	private String methodName;
	private Object [] args;
	/**
	 * 
	 * @param handler 消息发送对象
	 * @param className 类名称
	 * @param methodName 方法名称
	 * @param args 参数
	 */
	public InvokeTask(HttpTaskRunner runner, int messageWhat, Handler handler,String className,String methodName,Object[] args) {
		this.runner = runner;
		this.messageWhat = 0;
		this.messageWhat = messageWhat;
		this.handler = handler;
		this.className = className;
		this.methodName = methodName;
		this.args = args;
	}
	
	@Override
	public void run()
	{
		if(runner.invoker != null &&handler!=null){
			try {
					Object objReutrn = runner.invoker.invokeStaticMethod(className, methodName,  args);
					if(handler!=null)
					{	
						Message mesgOk = null;
						if(objReutrn!=null){
							mesgOk=handler.obtainMessage(messageWhat, objReutrn);
							handler.sendMessage(mesgOk);
						}else{
							mesgOk = handler.obtainMessage(1, "not found methods");
							handler.sendMessage(mesgOk);
							Logger.d("cgy", "objReutrn is null");
						}
					}
			} catch(HttpError.RuntimeException e){
				Logger.e("", "已定义类型错误", e);
				new Exception();
				int what = 0;
				Throwable cause = e;
				// index starts past the end, so a type that matches nothing falls to the default
				// code 10. A ReflectionException is first replaced by its cause, so one wrapping
				// HttpIOException matches index 1 and sends code 3.
				int index = HttpError.EXCEPTION_TYPES.length;
				if(HttpError.ReflectionException.class.isAssignableFrom(cause.getClass())) {
					cause = e.getCause();
				}
				
				for(int i = 0; i<HttpError.EXCEPTION_TYPES.length; i++) {
					if(HttpError.EXCEPTION_TYPES[i].isAssignableFrom(cause.getClass())) {
						index = i;
						break;
					}
				}
				
				// The code is the index plus 2; for example, XmlIOException at index 3 sends code
				// 5. The message object is the matched exception's message.
				switch(index) {
				case 0:
					what = 2;
					break;
				case 1:
					what = 3;
					break;
				case 2:
					what = 4;
					break;
				case 3:
					what = 5;
					break;
				case 4:
					what = 6;
					break;
				default:
					what = 10;
				}
				Message message = handler.obtainMessage(what, cause.getMessage());
				handler.sendMessage(message);
			} catch (Exception e) {
				Logger.e("", "未定义类型错误", e);
				Message message = handler.obtainMessage(10, e.getMessage());
				handler.sendMessage(message);
			}
		}
	}
}
