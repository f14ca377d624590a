/* Stand-in for ActiveAndroid's Update query builder: new Update(X.class).set(...) changes rows of X's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {

	private final Class<? extends Model> mType;

	public Update(Class<? extends Model> table) {
		mType = table;
	}

	/** The assignment is used as given; its '?' placeholders take the args in order. */
	public Set set(String set, Object... args) {
		return new Set(mType, set, args);
	}
}
