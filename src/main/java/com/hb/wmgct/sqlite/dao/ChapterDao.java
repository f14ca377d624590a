/*
 * Stores downloaded chapter records in the DBDownloadChapter table through ActiveAndroid, keyed by
 * chapterId and listed by courseId. Adding a chapter first removes rows with the same chapterId,
 * so each chapter keeps one row. Every method catches and prints exceptions, and the list and
 * exists queries fall back to an empty list or false.
 */
package com.hb.wmgct.sqlite.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.hb.wmgct.sqlite.model.DBDownloadChapter;

import java.util.ArrayList;
import java.util.List;

public class ChapterDao {

    public static void addChapter(DBDownloadChapter dbDownloadChapter) {
        try {
            // Delete-then-save keeps one row per chapterId. If the existence check fails, it
            // reports false and the save goes ahead without deleting.
            if (isChapterExist(dbDownloadChapter.getChapterId())) {
                deleteChapter(dbDownloadChapter.getChapterId());
            }
            dbDownloadChapter.save();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void deleteChapter(String chapterId) {
        try {
            new Delete().from(DBDownloadChapter.class).where("chapterId = ?", chapterId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always returns a list; a null result or an exception leaves it empty.
     */
    public static List<DBDownloadChapter> getDBDownloadChapterWithCourseId(String courseId) {

        List<DBDownloadChapter> list = new ArrayList<DBDownloadChapter>();
        try {
            list = new Select().from(DBDownloadChapter.class).where("courseId = ?", courseId).execute();
            if (list == null) {
                list = new ArrayList<DBDownloadChapter>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Query errors are reported as "not found" rather than thrown.
     */
    public static boolean isChapterExist(String chapterId) {
        boolean isExist = false;

        try {
            List<DBDownloadChapter> Chapter = new Select().from(DBDownloadChapter.class)
                    .where("chapterId = ?", chapterId).execute();
            if (Chapter != null && Chapter.size() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

}
