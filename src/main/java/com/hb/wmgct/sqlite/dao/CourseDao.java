/*
 * Stores the current user's downloading courses in the DBDownloadCourse table through
 * ActiveAndroid. Add, delete, exists and list calls filter on the userId of AppConfig's current
 * user, so a user must be set before they return that user's rows. getCourse matches on courseId
 * alone across all users. Adding a course replaces that user's earlier row for the same course.
 */
package com.hb.wmgct.sqlite.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;

import java.util.ArrayList;
import java.util.List;

public class CourseDao {

    /**
     * 添加用户正在下载的课程信息
     */
    public static boolean addCourse(DBDownloadCourse dbDownloadCourse) {
        boolean bool = false;
        try {
            // Replacing through delete-then-save keeps one row per user and course; the check and
            // the delete both use the current user's id.
            if (isCourseExist(dbDownloadCourse.getCourseId())) {
                deleteCourseRecord(dbDownloadCourse.getCourseId());
            }
            dbDownloadCourse.save();
            // Only reached after save returns, so true means the row was written; any exception
            // leaves false.
            bool = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * 根据id删除记录
     */
    public static void deleteCourseRecord(String courseId) {
        try {
            // Rows for the same course that belong to other users are left untouched.
            new Delete().from(DBDownloadCourse.class)
                    .where("userId = ? and courseId = ?", AppConfig.getInstance().getCurrentUser().getUserId(), courseId)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得用户正在下载的课程列表
     */
    public static List<DBDownloadCourse> getAllCourses() {
        List<DBDownloadCourse> courses = null;
        try {
            // Newest downloads come first because of the Id desc order.
            courses = new Select().from(DBDownloadCourse.class).where("userId = ?", AppConfig.getInstance().getCurrentUser().getUserId())
                    .orderBy("Id desc").execute();

            if (courses.size() <= 0) {
                courses = new ArrayList<DBDownloadCourse>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception, including one from reading the current user, yields an empty list
            // instead of null.
            courses = new ArrayList<DBDownloadCourse>();
        }
        return courses;
    }

    /**
     * 获得用户下载的特定课程
     */
    public static DBDownloadCourse getCourse(String courseId) {
        DBDownloadCourse course = null;
        try {
            // Unlike the other queries here, this one does not filter by user, so it returns the
            // newest row for that course across all users, or null.
            List<DBDownloadCourse> courses = new Select().from(DBDownloadCourse.class).where("courseId = ?", courseId)
                    .orderBy("Id desc").execute();
            if (courses.size() > 0) {
                course = courses.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return course;
    }

    public static boolean isCourseExist(String courseId) {
        boolean isExist = false;

        try {
            // An exception here reads as false, and addCourse then saves without deleting the old
            // row.
            List<DBDownloadCourse> course = new Select().from(DBDownloadCourse.class)
                    .where("userId = ? and courseId = ?", AppConfig.getInstance().getCurrentUser().getUserId(), courseId)
                    .execute();
            if (course != null && course.size() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

}
