/* Stand-in for ActiveAndroid's Set clause: the SET and WHERE parts of an Update, run by execute(). */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public final class Set {

	private final Class<? extends Model> mType;
	private final String mSet;
	private final Object[] mSetArgs;
	private String mWhere;
	private Object[] mWhereArgs = new Object[0];

	Set(Class<? extends Model> type, String set, Object[] setArgs) {
		mType = type;
		mSet = set;
		mSetArgs = setArgs;
	}

	public Set where(String clause, Object... args) {
		mWhere = clause;
		mWhereArgs = args;
		return this;
	}

	public void execute() {
		TableInfo table = TableInfo.get(mType);
		StringBuilder sql = new StringBuilder("UPDATE ").append(table.getName()).append(" SET ").append(mSet);
		if (mWhere != null) {
			sql.append(" WHERE ").append(mWhere);
		}
		Object[] args = new Object[mSetArgs.length + mWhereArgs.length];
		System.arraycopy(mSetArgs, 0, args, 0, mSetArgs.length);
		System.arraycopy(mWhereArgs, 0, args, mSetArgs.length, mWhereArgs.length);
		ActiveAndroid.getDatabase(table).execSQL(sql.toString(), args);
	}
}
