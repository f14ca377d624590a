/* Stand-in for ActiveAndroid's table mapping: the table name and @Column fields of a Model class, and the value conversions. */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

	public static final String ID = "Id";

	private static final Map<Class<?>, TableInfo> sInfos = new HashMap<Class<?>, TableInfo>();

	private final Class<? extends Model> mType;
	private final String mName;
	private final List<Field> mFields = new ArrayList<Field>();

	private TableInfo(Class<? extends Model> type) {
		mType = type;
		mName = type.getAnnotation(Table.class).name();
		for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getAnnotation(Column.class) != null) {
					f.setAccessible(true);
					mFields.add(f);
				}
			}
		}
	}

	public static synchronized TableInfo get(Class<? extends Model> type) {
		TableInfo info = sInfos.get(type);
		if (info == null) {
			info = new TableInfo(type);
			sInfos.put(type, info);
		}
		return info;
	}

	public String getName() {
		return mName;
	}

	String createSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
		sql.append(mName).append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : mFields) {
			sql.append(", ").append(columnName(f)).append(' ').append(sqlType(f.getType()));
		}
		return sql.append(")").toString();
	}

	private static String columnName(Field f) {
		return f.getAnnotation(Column.class).name();
	}

	private static String sqlType(Class<?> t) {
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		if (t == String.class) {
			return "TEXT";
		}
		return "INTEGER";
	}

	/** The column values of the model, read from its fields. */
	ContentValues toValues(Model model) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : mFields) {
				String column = columnName(f);
				Object v = f.get(model);
				if (v == null) {
					values.putNull(column);
				} else if (v instanceof String) {
					values.put(column, (String) v);
				} else if (v instanceof Boolean) {
					values.put(column, ((Boolean) v) ? 1 : 0);
				} else if (v instanceof Double || v instanceof Float) {
					values.put(column, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					values.put(column, ((Number) v).longValue());
				} else {
					// A field holding another Model is stored here as its toString() text, whereas
					// ActiveAndroid stores the referenced row's Id.
					values.put(column, v.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return values;
	}

	/** A new model filled from the cursor's current row. */
	@SuppressWarnings("unchecked")
	public <T extends Model> T fromCursor(Cursor cursor) {
		try {
			java.lang.reflect.Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
			constructor.setAccessible(true);
			Model model = constructor.newInstance();
			model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
			for (Field f : mFields) {
				int index = cursor.getColumnIndex(columnName(f));
				if (index < 0) {
					continue;
				}
				// Only String, boolean and the numeric types other than byte are read back here,
				// so an enum or Model-reference field keeps its constructor value, unlike
				// ActiveAndroid, which restores enums by name and references by Id.
				Class<?> t = f.getType();
				if (cursor.isNull(index)) {
					if (!t.isPrimitive()) {
						f.set(model, null);
					}
				} else if (t == String.class) {
					f.set(model, cursor.getString(index));
				} else if (t == int.class || t == Integer.class) {
					f.set(model, cursor.getInt(index));
				} else if (t == long.class || t == Long.class) {
					f.set(model, cursor.getLong(index));
				} else if (t == double.class || t == Double.class) {
					f.set(model, cursor.getDouble(index));
				} else if (t == float.class || t == Float.class) {
					f.set(model, cursor.getFloat(index));
				} else if (t == boolean.class || t == Boolean.class) {
					f.set(model, cursor.getInt(index) != 0);
				} else if (t == short.class || t == Short.class) {
					f.set(model, cursor.getShort(index));
				}
			}
			return (T) model;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Where-clause arguments as SQLite text; booleans become 1/0 like the stored columns. */
	public static String[] toStringArgs(Object[] args) {
		String[] result = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			if (a instanceof Boolean) {
				a = ((Boolean) a) ? 1 : 0;
			}
			result[i] = a == null ? null : a.toString();
		}
		return result;
	}
}
