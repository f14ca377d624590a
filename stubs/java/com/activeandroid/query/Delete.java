/* Stand-in for ActiveAndroid's Delete query builder: new Delete().from(X.class)... deletes rows of X's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

	public Delete() {
	}

	public From from(Class<? extends Model> table) {
		return new From(table, true);
	}
}
