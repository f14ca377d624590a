/* Stand-in for the android-eventbus library's EventBus: tag-based publish/subscribe, delivered on the main thread. */
package org.android.eventbus.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

	private static final EventBus sDefault = new EventBus();

	/** One @Subcriber method of one registered object. */
	private static final class Subscription {
		final Object target;
		final Method method;
		final String tag;

		Subscription(Object target, Method method, String tag) {
			this.target = target;
			this.method = method;
			this.tag = tag;
		}
	}

	private final List<Subscription> mSubscriptions = new ArrayList<Subscription>();
	private final List<Object> mTargets = new ArrayList<Object>();
	private Handler mMainHandler;

	public static EventBus getDefault() {
		return sDefault;
	}

	/**
	 * Registers every @Subcriber method with one parameter declared in the object's class or its
	 * superclasses. A second register of the same object is ignored.
	 */
	public void register(Object subscriber) {
		if (subscriber == null) {
			return;
		}
		List<Subscription> found = new ArrayList<Subscription>();
		List<String> signatures = new ArrayList<String>();
		for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				Subcriber ann = m.getAnnotation(Subcriber.class);
				if (ann == null || m.getParameterTypes().length != 1) {
					continue;
				}
				// an overridden method is called once, through the subclass's version
				String signature = m.getName() + "(" + m.getParameterTypes()[0].getName() + ")";
				if (!Modifier.isPrivate(m.getModifiers())) {
					if (signatures.contains(signature)) {
						continue;
					}
					signatures.add(signature);
				}
				m.setAccessible(true);
				found.add(new Subscription(subscriber, m, ann.tag()));
			}
		}
		synchronized (this) {
			if (indexOf(subscriber) >= 0) {
				return;
			}
			mTargets.add(subscriber);
			mSubscriptions.addAll(found);
		}
	}

	/** Removes the object's methods; an object that was never registered is ignored. */
	public void unregister(Object subscriber) {
		synchronized (this) {
			int index = indexOf(subscriber);
			if (index < 0) {
				return;
			}
			mTargets.remove(index);
			for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
				if (mSubscriptions.get(i).target == subscriber) {
					mSubscriptions.remove(i);
				}
			}
		}
	}

	/**
	 * Delivers the event to every method whose tag equals the given tag and whose parameter type
	 * accepts the event. Runs at once on the main thread, otherwise it is posted to the main looper.
	 */
	public void post(final Object event, String tag) {
		List<Subscription> copy;
		synchronized (this) {
			copy = new ArrayList<Subscription>(mSubscriptions);
		}
		for (final Subscription s : copy) {
			if (!s.tag.equals(tag)) {
				continue;
			}
			if (event != null && !s.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
				continue;
			}
			if (Looper.myLooper() == Looper.getMainLooper()) {
				invoke(s, event);
			} else {
				mainHandler().post(new Runnable() {
					@Override
					public void run() {
						// skipped when the object has been unregistered in the meantime
						if (isRegistered(s.target)) {
							invoke(s, event);
						}
					}
				});
			}
		}
	}

	private synchronized Handler mainHandler() {
		if (mMainHandler == null) {
			mMainHandler = new Handler(Looper.getMainLooper());
		}
		return mMainHandler;
	}

	private synchronized boolean isRegistered(Object target) {
		return indexOf(target) >= 0;
	}

	private int indexOf(Object target) {
		for (int i = 0; i < mTargets.size(); i++) {
			if (mTargets.get(i) == target) {
				return i;
			}
		}
		return -1;
	}

	private static void invoke(Subscription s, Object event) {
		try {
			s.method.invoke(s.target, event);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
