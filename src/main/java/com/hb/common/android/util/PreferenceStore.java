package com.hb.common.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file. The last argument of the put methods says whether to write to
 * disk at once (commit) or in the background (apply).
 */
public class PreferenceStore {
	private SharedPreferences prefs;

	public PreferenceStore(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putInt(String key, int value, boolean commit) {
		SharedPreferences.Editor editor = prefs.edit().putInt(key, value);
		save(editor, commit);
	}

	public void putBoolean(String key, boolean value, boolean commit) {
		SharedPreferences.Editor editor = prefs.edit().putBoolean(key, value);
		save(editor, commit);
	}

	private void save(SharedPreferences.Editor editor, boolean commit) {
		if (commit) {
			editor.commit();
		} else {
			editor.apply();
		}
	}
}
