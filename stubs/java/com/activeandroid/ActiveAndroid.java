/* Stand-in for ActiveAndroid's entry point: holds the one SQLite database ("wmgct.db") the Model classes are stored in. */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;

public final class ActiveAndroid {

	private static final String DATABASE_NAME = "wmgct.db";

	private static SQLiteOpenHelper sHelper;
	private static SQLiteDatabase sLastDatabase;
	/** Tables already created in sLastDatabase. */
	private static final HashSet<String> sCreatedTables = new HashSet<String>();

	private ActiveAndroid() {
	}

	/** Called once from the application's onCreate; the database itself opens on first use. */
	public static synchronized void initialize(Context context) {
		sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// tables are created on first use of each Model class
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		sLastDatabase = null;
		sCreatedTables.clear();
	}

	/** The open database, with the table of the given Model class created if it is not there yet. */
	public static synchronized SQLiteDatabase getDatabase(TableInfo table) {
		SQLiteDatabase db = sHelper.getWritableDatabase();
		if (db != sLastDatabase) {
			sLastDatabase = db;
			sCreatedTables.clear();
		}
		if (sCreatedTables.add(table.getName())) {
			db.execSQL(table.createSql());
		}
		return db;
	}
}
