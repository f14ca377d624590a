/*
 * Classifies and saves a user-info reply on an AsyncTask background thread, then passes the result
 * code to the fetcher's callback on the main thread.
 */
package com.hb.wmgct.account;

import android.os.AsyncTask;

import com.hb.wmgct.net.model.ResultObject;

class UserInfoTask extends AsyncTask {

	final UserInfoFetcher fetcher;

	final Object response;

	UserInfoTask(UserInfoFetcher fetcher, Object response) {
		this.fetcher = fetcher;
		this.response = response;
	}

	protected Integer computeResult(final Void... params) {
		// Runs from doInBackground, so the SQLite write inside onGetUserInfoResult stays off the
		// main thread.
		return UserInfoFetcher.onGetUserInfoResult((ResultObject) this.response);
	}

	protected void postResult(final Integer resultType) {
		super.onPostExecute(resultType);
		this.fetcher.callback.saveUserInfo(resultType);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return computeResult((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		postResult((Integer) result);
	}

}
