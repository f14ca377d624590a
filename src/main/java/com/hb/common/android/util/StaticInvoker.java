package com.hb.common.android.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls a public static method by class and method name. The method is picked by name, number of
 * arguments and argument types (a primitive parameter takes its boxed value; null fits any object
 * parameter).
 */
public class StaticInvoker {

	/**
	 * A RuntimeException thrown by the called method reaches the caller as it is. A missing class
	 * or method, or any other failure, is thrown as a checked exception.
	 */
	public Object invokeStaticMethod(String className, String methodName, Object[] args) throws Exception {
		if (args == null) {
			args = new Object[0];
		}
		Class<?> clazz = Class.forName(className);
		Method method = findMethod(clazz, methodName, args);
		if (method == null) {
			throw new NoSuchMethodException(className + "." + methodName);
		}
		try {
			return method.invoke(null, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw e;
		}
	}

	private Method findMethod(Class<?> clazz, String methodName, Object[] args) {
		for (Method method : clazz.getMethods()) {
			if (!method.getName().equals(methodName) || !Modifier.isStatic(method.getModifiers())) {
				continue;
			}
			Class<?>[] types = method.getParameterTypes();
			if (types.length != args.length) {
				continue;
			}
			boolean match = true;
			for (int i = 0; i < types.length && match; i++) {
				match = accepts(types[i], args[i]);
			}
			if (match) {
				return method;
			}
		}
		return null;
	}

	private boolean accepts(Class<?> type, Object arg) {
		if (arg == null) {
			return !type.isPrimitive();
		}
		return box(type).isInstance(arg);
	}

	private Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == float.class) {
			return Float.class;
		} else if (type == short.class) {
			return Short.class;
		} else if (type == byte.class) {
			return Byte.class;
		} else if (type == char.class) {
			return Character.class;
		}
		return Void.class;
	}
}
