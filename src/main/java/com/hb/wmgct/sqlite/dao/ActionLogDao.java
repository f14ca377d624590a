/*
 * Records and reads user action timestamps in the DBActionLog table through ActiveAndroid. addLog
 * either appends a new row or refreshes the time on an existing row matched by userId and action.
 * readLog fetches the matching rows. Null userIds are stored and queried as an empty string, so
 * logs written without a user can be read back the same way.
 */
package com.hb.wmgct.sqlite.dao;

import com.activeandroid.query.Select;
import com.hb.wmgct.sqlite.model.DBActionLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActionLogDao {

    /**
     * 添加记录(更新)
     *
     * @param userId 该参数可能为空
     */
    public static void addLog(String userId, String action, boolean updateIt) {
        try {
            // Normalising to an empty string lets the equality query in readLog match rows written
            // with no user.
            if (userId == null) {
                userId = "";
            }
            if (action == null) {
                action = "";
            }

            Date time = new Date();
            // Times are stored as local-time text such as 2024-01-02 03:04:05, so ordering them as
            // strings matches chronological order.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeString = sdf.format(time);

            // When updateIt is false, a new row is always added, so repeated calls build a
            // history.
            if (!updateIt) {
                DBActionLog dbActionLog = new DBActionLog();
                dbActionLog.setUserId(userId);
                dbActionLog.setAction(action);
                dbActionLog.setTime(timeString);
                dbActionLog.save();

            } else {
                // Only the first returned match is refreshed; any other rows with the same userId
                // and action keep their old times.
                List<DBActionLog> dbActionLogs = new Select().from(DBActionLog.class)
                        .where("userId = ? and action = ?", userId, action).execute();
                if (dbActionLogs.size() > 0) {
                    DBActionLog querylog = dbActionLogs.get(0);
                    querylog.setUserId(userId);
                    querylog.setAction(action);
                    querylog.setTime(timeString);
                    querylog.save();
                } else {
                    DBActionLog dbActionLog = new DBActionLog();
                    dbActionLog.setUserId(userId);
                    dbActionLog.setAction(action);
                    dbActionLog.setTime(timeString);
                    dbActionLog.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取日志
     */
    public static List<DBActionLog> readLog(String userId, String action) {

        // Only userId is mapped from null to an empty string; action is passed to the query as
        // given. Errors are printed and yield an empty list.
        List<DBActionLog> actionLogs = new ArrayList<DBActionLog>();
        try {
            actionLogs = new Select().from(DBActionLog.class).where("userId = ? and action = ?", userId == null ? "" : userId, action)
                    .execute();
            if (actionLogs == null) {
                actionLogs = new ArrayList<DBActionLog>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return actionLogs;
    }

}
