/*
 * Static helpers over the DBAccount table, built with ActiveAndroid queries. Rows are looked up by
 * userId, by userId together with companyId, or by the remember flag, and the newest row wins by
 * descending Id. Saving deletes any earlier rows for that userId first, so a successful save
 * leaves a single row per user. Some methods catch and print exceptions, while the plain lookups
 * let them propagate.
 */
package com.hb.wmgct.sqlite.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.hb.wmgct.sqlite.model.DBAccount;

import java.util.ArrayList;
import java.util.List;

public class AccountDao {

    /**
     * 根据id删除记录
     */
    public static void deleteById(String userId) {
        // Failures are printed and swallowed, so callers cannot tell whether anything was deleted.
        try {
            new Delete().from(DBAccount.class).where("userId = ?", userId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not wrapped in try, so query exceptions reach the caller.
     */
    public static DBAccount findDBAccountByUserId(String userId) {
        List<DBAccount> list = new Select().from(DBAccount.class).where("userId = ?  ", userId).orderBy("Id desc")
                .execute();

        DBAccount dbAccount = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Every pass assigns element 0, which is the newest row because of the Id desc
                // order.
                dbAccount = list.get(0);
            }
        }
        if (dbAccount != null)
            return dbAccount;
        else {
            // Returns a blank DBAccount instead of null, so callers must check its fields to
            // detect "not found".
            return new DBAccount();
        }
    }

    /**
     * Returns whatever the query gives, with no null replacement and no exception handling.
     */
    public static List<DBAccount> findDBAccountListByUserId(String userId) {
        List<DBAccount> list = new Select().from(DBAccount.class).where("userId = ?  ", userId).orderBy("Id desc")
                .execute();
        return list;
    }

    /**
     * 根据userId和companyId读取帐户
     */
    public static List<DBAccount> findDBAccountsByUserId(String userId, String companyId) {

        // Stays an empty list when the query throws, so callers always get a list.
        List<DBAccount> accounts = new ArrayList<DBAccount>();
        try {
            accounts = new Select().from(DBAccount.class).where("userId = ? and companyId = ? ", userId, companyId)
                    .orderBy("Id desc").execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accounts;
    }

    /**
     * 获得最后一条记录
     */
    public static DBAccount getLastAccount() {
        // Returns the newest row of any user; an empty table or any exception yields null.
        try {
            List<DBAccount> list = new Select().from(DBAccount.class).orderBy("Id desc").execute();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception exception) {

        }
        return null;
    }

    /**
     * 获得标记记住密码的帐户
     */
    public static DBAccount getRememberAccounts() {

        // The remember column is matched against the string "1", and the newest matching row is
        // returned. There is no try here, so exceptions propagate.
        List<DBAccount> list = new Select().from(DBAccount.class).where("remember = ?", "1").orderBy("Id desc")
                .execute();

        if (list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    /**
     * 保存帐号
     */
    public static boolean saveDBAccount(DBAccount dbAccount) {
        // Deletes any existing rows for the same userId before saving, so a re-save replaces them
        // rather than adding duplicates. If the save fails after the delete, the old rows are
        // already gone and false is returned.
        boolean flag = true;
        try {
            List<DBAccount> accounts = new Select().from(DBAccount.class).where("userId = ? ", dbAccount.getUserId())
                    .orderBy("Id desc").execute();

            if (accounts != null && accounts.size() > 0) {
                new Delete().from(DBAccount.class).where("userId = ?", dbAccount.getUserId()).execute();
            }
            dbAccount.save();
        }

        catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 根据userId修改密码
     */
    public static boolean updatePasswordByUserId(String userId, String password) {
        // Returns false for a null userId or an exception. It returns true even when no row
        // matched, since the update's row count is not checked.
        boolean bool = false;
        if (userId != null) {
            try {
                new Update(DBAccount.class).set("password = ? ", password).where("userId = ? ", userId).execute();
                bool = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return bool;
    }

}
