/*
 * Static helpers that read and write DBDownloadCourseWare rows through ActiveAndroid query
 * builders, filtering by courseWareId, courseId, chapterId, vsid or downloadState. Each method
 * catches its own exceptions, prints the stack trace and falls back to false, 0, null, an empty
 * list or no action, so no database exception reaches the caller. Every list query orders by Id
 * descending, so rows with the highest Id come first. The update helpers first confirm the row
 * exists, and setDownloadState passes rows with a non-empty vsid to setDownloadStateWithVsid.
 */
package com.hb.wmgct.sqlite.dao;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;

import java.util.ArrayList;
import java.util.List;

public class CoursewareDao {

    /**
     * Keeps one row per courseWareId by deleting every stored row with the same id before saving
     * the given object. Returns true only when the select, the delete and the save all finish
     * without throwing; any exception yields false.
     */
    public static boolean addCourseware(DBDownloadCourseWare courseWare) {
        boolean bReturn = true;
        try {
            List<DBDownloadCourseWare> courseWareOld = new Select().from(DBDownloadCourseWare.class)
                    .where("courseWareId = ?", courseWare.getCourseWareId()).orderBy("Id desc").execute();
            if (courseWareOld != null && courseWareOld.size() > 0) {
                new Delete().from(DBDownloadCourseWare.class).where("courseWareId = ?", courseWare.getCourseWareId())
                        .execute();
            }
            courseWare.save();
        } catch (Exception e) {
            e.printStackTrace();
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Removes every row whose courseWareId equals the argument's id, not only the row the object
     * was loaded from; an exception is printed and otherwise ignored.
     */
    public static void deleteCourseWare(DBDownloadCourseWare courseWare) {
        try {
            new Delete().from(DBDownloadCourseWare.class).where("courseWareId = ? ", courseWare.getCourseWareId())
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all stored coursewares, highest Id first; when the query throws, an empty list is
     * returned instead.
     */
    public static List<DBDownloadCourseWare> getAllCoursewareList() {
        List<DBDownloadCourseWare> data = null;
        try {
            data = new Select().from(DBDownloadCourseWare.class).orderBy("Id desc").execute();
        } catch (Exception e) {
            e.printStackTrace();
            data = new ArrayList<DBDownloadCourseWare>();
        }
        return data;
    }

    /**
     * Limits coursewares to the courses returned by CourseDao.getAllCourses by building one OR
     * clause with a placeholder per course. For courses with ids 5 and 9 the clause becomes
     * "courseId = ? or courseId = ?" with the arguments "5" and "9". With no courses, a null
     * course list or any exception, an empty list is returned.
     */
    public static List<DBDownloadCourseWare> getAllCoursewareListForUser() {
        try {
            List<DBDownloadCourse> downloadCourseList = CourseDao.getAllCourses();
            if (downloadCourseList != null && !downloadCourseList.isEmpty()) {
                String courseIds = "";
                List<Object> courseIdArgs = new ArrayList<Object>();
                for (DBDownloadCourse downloadCourse : downloadCourseList) {
                    // The first course starts the clause and each later one is appended after an
                    // "or", so the clause never begins with an operator.
                    if (courseIds.equals("")) {
                        courseIds = "courseId = ?";
                    } else {
                        courseIds = String.format("%s or courseId = ?", courseIds);
                    }
                    // Arguments are added in the same order as the placeholders, one per course;
                    // String.valueOf turns a null course id into the text "null".
                    courseIdArgs.add(String.valueOf(downloadCourse.getCourseId()));
                }
                List<DBDownloadCourseWare> data = new Select().from(DBDownloadCourseWare.class)
                        .where(courseIds, courseIdArgs.toArray()).orderBy("Id desc").execute();
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<DBDownloadCourseWare>();
    }

    /**
     * Returns the matching row with the highest Id, or null when no row matches or the query
     * throws.
     */
    public static DBDownloadCourseWare getCoursewareById(String coursewareId) {
        try {
            List<DBDownloadCourseWare> courseWares = new Select().from(DBDownloadCourseWare.class)
                    .where("courseWareId = ?", coursewareId).orderBy("Id desc").execute();
            if (courseWares != null && courseWares.size() > 0) {
                return courseWares.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows of one course, highest Id first; an exception yields an empty list rather than null.
     */
    public static List<DBDownloadCourseWare> getCoursewareList(String courseId) {
        List<DBDownloadCourseWare> data = null;
        try {
            data = new Select().from(DBDownloadCourseWare.class).where("courseId = ?", courseId)
                    .orderBy("Id desc").execute();
        } catch (Exception e) {
            e.printStackTrace();
            data = new ArrayList<DBDownloadCourseWare>();
        }
        return data;
    }

    public static List<DBDownloadCourseWare> getCoursewareListByChapterId(String chapterId) {
        List<DBDownloadCourseWare> data = null;
        try {
            data = new Select().from(DBDownloadCourseWare.class).where("chapterId = ?", chapterId)
                    .orderBy("Id desc").execute();
        } catch (Exception e) {
            e.printStackTrace();
            data = new ArrayList<DBDownloadCourseWare>();
        }
        return data;
    }

    /**
     * Rows of the course whose downloadState equals the given value;
     * getCoursewareListByStateAdeverse returns the rest of that course.
     */
    public static List<DBDownloadCourseWare> getCoursewareListByState(String courseId, int downloadState) {
        List<DBDownloadCourseWare> data = null;
        try {
            data = new Select().from(DBDownloadCourseWare.class)
                    .where("courseId = ? and downloadState = ?", courseId, downloadState).orderBy("Id desc")
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            data = new ArrayList<DBDownloadCourseWare>();
        }
        return data;
    }

    /**
     * Complement of getCoursewareListByState: same course, any downloadState other than the given
     * one.
     */
    public static List<DBDownloadCourseWare> getCoursewareListByStateAdeverse(String courseId, int downloadState) {
        List<DBDownloadCourseWare> data = null;
        try {
            data = new Select().from(DBDownloadCourseWare.class)
                    .where("courseId = ? and downloadState != ?", courseId, downloadState).orderBy("Id desc")
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            data = new ArrayList<DBDownloadCourseWare>();
        }
        return data;
    }

    /**
     * All rows carrying the given vsid, highest Id first; nothing here keeps vsid unique across
     * rows.
     */
    public static List<DBDownloadCourseWare> getCoursewareListByVsid(String vsid) {
        List<DBDownloadCourseWare> data = null;
        try {
            data = new Select().from(DBDownloadCourseWare.class).where("vsid = ?", vsid)
                    .orderBy("Id desc").execute();
        } catch (Exception e) {
            e.printStackTrace();
            data = new ArrayList<DBDownloadCourseWare>();
        }
        return data;
    }

    /**
     * Counts by loading the rows and taking the list size. A state of -1 drops the state filter:
     * for a course with three rows in mixed states, -1 returns 3. No rows or an exception gives 0.
     */
    public static int getCoursewareNumByState(String courseId, int state) {
        int nReturn = 0;
        try {
            List<DBDownloadCourseWare> data = new ArrayList<DBDownloadCourseWare>();
            if (state == -1) {
                data = new Select().from(DBDownloadCourseWare.class).where("courseId = ?", courseId).execute();
            } else {
                data = new Select().from(DBDownloadCourseWare.class)
                        .where("courseId = ? and downloadState = ?", courseId, state).execute();
            }
            if (data != null && data.size() > 0) {
                nReturn = data.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nReturn;
    }

    /**
     * Sums getCourseWareSize over the matching rows; that getter swaps in the on-disk size
     * whenever OfflineManager has file info for the row's vsid, so two rows of 100 and 250 give
     * 350 from disk, not from the column. Errors give 0.
     */
    public static int getHaveDownloadedCoursewareSize(String courseId, int state) {
        int nReturn = 0;
        try {
            List<DBDownloadCourseWare> data = new Select().from(DBDownloadCourseWare.class)
                    .where("courseId = ? and downloadState = ?", courseId, state).execute();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    nReturn += data.get(i).getCourseWareSize();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nReturn;
    }

    /**
     * True when at least one row has the id; false when none does or the query throws.
     */
    public static boolean isCoursewareExist(String courseWareId) {
        boolean bReturn = true;
        try {
            List<DBDownloadCourseWare> data = new Select().from(DBDownloadCourseWare.class)
                    .where("courseWareId = ?", courseWareId).execute();
            if (data == null || data.size() < 1) {
                bReturn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bReturn = false;
        }
        return bReturn;
    }

    /**
     * Rows are saved one at a time, so an exception midway leaves the earlier rows already changed
     * and the rest untouched.
     */
    public static void resetStateOnStart() {
        try {
            List<DBDownloadCourseWare> coursewareList = CoursewareDao.getAllCoursewareList();
            if (coursewareList != null) {
                for (DBDownloadCourseWare courseware : coursewareList) {
                    // coursewares left in state 2 are moved to state 3
                    if (courseware.getDownloadState() == 2) {
                        courseware.setDownloadState(3);
                        courseware.save();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates every row with this courseWareId; does nothing when isCoursewareExist reports false,
     * which includes a failed existence query.
     */
    public static void setDownloadIndex(String courseWareId, int downloadIndex) {
        try {
            if (isCoursewareExist(courseWareId)) {
                new Update(DBDownloadCourseWare.class).set("downloadIndex = ?", downloadIndex)
                        .where("courseWareId = ?", courseWareId).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as setDownloadIndex; the model's progress getter prefers OfflineManager's
     * percent, so this column is read back only when no file info exists.
     */
    public static void setDownloadProgress(String courseWareId, double progress) {
        try {
            if (isCoursewareExist(courseWareId)) {
                new Update(DBDownloadCourseWare.class).set("downloadProgress = ?", progress)
                        .where("courseWareId = ?", courseWareId).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A row whose vsid is null or empty is updated by courseWareId alone; otherwise the new state
     * goes to every row sharing that vsid, which can include rows with other courseware ids.
     */
    public static void setDownloadState(String courseWareId, int downloadState) {
        try {
            if (isCoursewareExist(courseWareId)) {
                DBDownloadCourseWare ware = getCoursewareById(courseWareId);
                if (ware.getVsid().equals("")) {
                    new Update(DBDownloadCourseWare.class).set("downloadState = ?", downloadState)
                            .where("courseWareId = ?", courseWareId).execute();
                } else {
                    setDownloadStateWithVsid(ware.getVsid(), downloadState);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates by vsid with no existence check; when no row matches, nothing changes.
     */
    public static void setDownloadStateWithVsid(String vsid, int downloadState) {
        try {
            new Update(DBDownloadCourseWare.class).set("downloadState = ?", downloadState).where("vsid = ?", vsid)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
