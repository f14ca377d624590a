/* Stand-in for ActiveAndroid's Model: a row of the class's @Table, saved from and loaded into its @Column fields. */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

	private Long mId;

	public Model() {
	}

	public Long getId() {
		return mId;
	}

	final void setId(long id) {
		mId = id;
	}

	/** Inserts the row, or updates the row with this Id (inserting it again if it was deleted). Returns the Id. */
	public Long save() {
		TableInfo table = TableInfo.get(getClass());
		SQLiteDatabase db = ActiveAndroid.getDatabase(table);
		ContentValues values = table.toValues(this);
		if (mId != null) {
			int rows = db.update(table.getName(), values, TableInfo.ID + " = ?", new String[] { mId.toString() });
			if (rows > 0) {
				return mId;
			}
			values.put(TableInfo.ID, mId);
		}
		long id = db.insertOrThrow(table.getName(), null, values);
		mId = id;
		return mId;
	}
}
