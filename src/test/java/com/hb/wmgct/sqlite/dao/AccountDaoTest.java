/*
 * Saves DBAccount rows through AccountDao and reads them back the way auto-login would.
 * getLastAccount must return null on an empty store and the most recently saved row otherwise.
 * Saving the same user id twice must keep a single row whose password can then be updated.
 */
package com.hb.wmgct.sqlite.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hb.wmgct.sqlite.model.DBAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored account that auto-login at the start reads back. */
@RunWith(RobolectricTestRunner.class)
public class AccountDaoTest {

	/**
	 * The password is derived from the user id, e.g. "u2" gives "secret-u2", so a read-back
	 * password shows which row came back.
	 */
	private static DBAccount account(String userId, String phone) {
		DBAccount a = new DBAccount();
		a.setUserId(userId);
		a.setAccount(phone);
		a.setPassword("secret-" + userId);
		a.setAccountType(0);
		return a;
	}

	@Test
	public void savedAccountIsTheLastAccount() {
		// This first assertion needs each test to start with an empty account store.
		assertNull(AccountDao.getLastAccount());
		AccountDao.saveDBAccount(account("u1", "13800000001"));
		AccountDao.saveDBAccount(account("u2", "13800000002"));

		DBAccount last = AccountDao.getLastAccount();
		assertEquals("u2", last.getUserId());
		assertEquals("13800000002", last.getAccount());
		assertEquals("secret-u2", last.getPassword());
	}

	@Test
	public void savingTheSameUserAgainKeepsOneRowAndThePasswordCanChange() {
		AccountDao.saveDBAccount(account("u1", "13800000001"));
		AccountDao.saveDBAccount(account("u1", "13800000001"));
		assertEquals(1, AccountDao.findDBAccountListByUserId("u1").size());

		// getLastAccount shows the change because u1 is the only stored row.
		AccountDao.updatePasswordByUserId("u1", "changed");
		assertEquals("changed", AccountDao.getLastAccount().getPassword());
	}
}
