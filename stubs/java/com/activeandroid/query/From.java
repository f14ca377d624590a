/* Stand-in for ActiveAndroid's From clause: the where/orderBy part of a Select or Delete, run by execute(). */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

	private final Class<? extends Model> mType;
	private final boolean mDelete;
	private String mWhere;
	private Object[] mWhereArgs = new Object[0];
	private String mOrderBy;

	From(Class<? extends Model> type, boolean delete) {
		mType = type;
		mDelete = delete;
	}

	/** The clause is used as given; its '?' placeholders take the args in order. */
	public From where(String clause, Object... args) {
		mWhere = clause;
		mWhereArgs = args;
		return this;
	}

	public From orderBy(String orderBy) {
		mOrderBy = orderBy;
		return this;
	}

	/** For a Select, the matching rows as new model objects; for a Delete, deletes them and returns null. */
	public <T extends Model> List<T> execute() {
		TableInfo table = TableInfo.get(mType);
		SQLiteDatabase db = ActiveAndroid.getDatabase(table);
		StringBuilder sql = new StringBuilder(mDelete ? "DELETE FROM " : "SELECT * FROM ");
		sql.append(table.getName());
		if (mWhere != null) {
			sql.append(" WHERE ").append(mWhere);
		}
		if (mDelete) {
			db.execSQL(sql.toString(), mWhereArgs);
			return null;
		}
		if (mOrderBy != null) {
			sql.append(" ORDER BY ").append(mOrderBy);
		}
		List<T> result = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql.toString(), TableInfo.toStringArgs(mWhereArgs));
		try {
			while (cursor.moveToNext()) {
				T model = table.fromCursor(cursor);
				result.add(model);
			}
		} finally {
			cursor.close();
		}
		return result;
	}
}
