/*
 * Runs one reflective static call on a pool thread and reports the outcome to a Handler. A return
 * value goes out under the caller's what code, a null return under what 1, and exceptions under
 * codes 2 to 6 chosen by their position in HttpError.errorClasses, or 10 when nothing matches.
 */
package com.hb.studycontrol.net.http;

import android.os.Handler;
import android.os.Message;

import com.hb.common.android.util.Logger;

/**
 * 调用方法的单个任务
 */
class ReflectiveInvokeTask implements Runnable {
	/** 所有者 */
	final HttpTaskManager owner;

	private String className;
	private String methodName;
	private Object[] args;
	private Handler handler;
	private int messageWhat = 0;

	/**
	 * 调用方法<br>
	 *	(指定参数)
	 * @param messageWhat
	 * @param handler
	 * @param className
	 * @param methodName
	 * @param args
	 */
	public ReflectiveInvokeTask(HttpTaskManager owner, int messageWhat, Handler handler, String className,
			String methodName, Object[] args) {
		super();
		this.owner = owner;
		this.messageWhat = 0;
		this.messageWhat = messageWhat;
		this.handler = handler;
		this.className = className;
		this.methodName = methodName;
		this.args = args;
	}

	@Override
	public void run() {
		// Without a handler there is nowhere to report, so the call is not made at all and nothing
		// is sent.
		if (owner.invoker == null || handler == null) {
			return;
		}
		try {
			// 后台获取的数据
			Object objReutrn = owner.invoker.invokeStaticMethod(className, methodName, args);
			// 用handler发出消息，传到ui。
			if (handler != null) {
				if (objReutrn != null) {
					// A caller's messageWhat of 1, 2 to 6 or 10 cannot be told apart from an error
					// report by its what value alone.
					Message m = handler.obtainMessage(messageWhat, objReutrn);
					handler.sendMessage(m);
				} else {
					Message m = handler.obtainMessage(1, "not found methods");
					handler.sendMessage(m);
					Logger.d("jdoe", "objReutrn is null");
				}
			}
		} catch (HttpError.RuntimeException e) {
			Logger.e("", "已定义类型错误", e);
			new Exception();
			Class<? extends Throwable> errorClass = e.getClass();
			Class<? extends Throwable> reflectionErrorClass = HttpError.ReflectionException.class;
			Throwable thrown = e;
			// 反射异常取其原因
			if (reflectionErrorClass.isAssignableFrom(errorClass)) {
				thrown = e.getCause();
			}

			int error = -1;
			// The first match wins, so a subclass listed after its superclass is reported under
			// the superclass's index.
			for (int i = 0; i < HttpError.errorClasses.length; i++) {
				if (HttpError.errorClasses[i].isAssignableFrom(thrown.getClass())) {
					error = i;
					break;
				}
			}

			int errorcode = 10;
			// Indexes 0 to 4 map to codes 2 to 6; no match keeps 10, the same code the last catch
			// uses for exceptions outside HttpError.
			switch (error) {
			case 0:
				errorcode = 2;
				break;
			case 1:
				errorcode = 3;
				break;
			case 2:
				errorcode = 4;
				break;
			case 3:
				errorcode = 5;
				break;
			case 4:
				errorcode = 6;
				break;
			default:
				break;
			}
			Message m = handler.obtainMessage(errorcode, thrown.getMessage());
			handler.sendMessage(m);
		} catch (Exception e) {
			Logger.e("", "未定义类型错误", e);
			Message m = handler.obtainMessage(10, e.getMessage());
			handler.sendMessage(m);
		}
	}
}
