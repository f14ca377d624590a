package com.hb.wmgct.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按对象属性给列表排序
 */
public class ListSortUtil {

    /**
     * Sorts the list in place by the named bean property (its getter getX/isX, else the field).
     * Numbers and numeric texts compare by value, other values by their natural order or text;
     * null comes first. "DESC" sorts descending, anything else ascending.
     *
     * @param list   列表
     * @param field  属性名
     * @param sort   "ASC" 或 "DESC"
     */
    public static <T> void sortList(List<T> list, final String field, final String sort) {
        if (list == null || list.size() < 2) {
            return;
        }
        final boolean desc = "DESC".equalsIgnoreCase(sort);
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                int result = compareValues(readProperty(a, field), readProperty(b, field));
                return desc ? -result : result;
            }
        });
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        BigDecimal numberA = toNumber(a);
        BigDecimal numberB = toNumber(b);
        if (numberA != null && numberB != null) {
            return numberA.compareTo(numberB);
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    private static BigDecimal toNumber(Object value) {
        try {
            if (value instanceof Number || value instanceof String) {
                return new BigDecimal(value.toString().trim());
            }
        } catch (NumberFormatException e) {
            // not a number
        }
        return null;
    }

    private static Object readProperty(Object bean, String field) {
        if (bean == null) {
            return null;
        }
        String suffix = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        for (String name : new String[] { "get" + suffix, "is" + suffix }) {
            try {
                Method method = bean.getClass().getMethod(name);
                return method.invoke(bean);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot read " + field, e);
            }
        }
        for (Class<?> type = bean.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("cannot read " + field, e);
            }
        }
        throw new IllegalArgumentException("no property " + field + " in " + bean.getClass().getName());
    }
}
