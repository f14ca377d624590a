/*
 * Queues course requests (course lists and details, chapters, strengthening exam points,
 * resources, notes, last played course and completion info) on the HttpTaskRunner singleton. Each
 * call names CourseNetwork and the target method as strings. Each method fills an Object[] and
 * calls setTask with the caller's Handler and a code from 2305 to 2313, assigned in declaration
 * order; no state is held between calls.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.CourseNetwork;

import java.util.List;

public class CourseApi {
    public static void getCourseList(Handler handler, String keyWordType, int keyWord, String searchValue, int pageIndex, int pageSize) {
        // keyWordType arrives as text but is parsed here with Integer.valueOf, so "3" becomes 3. A
        // null or non-numeric value throws NumberFormatException in the caller before any task is
        // queued.
        Object[] parms = {Integer.valueOf(keyWordType), keyWord, searchValue, pageIndex, pageSize};
        HttpTaskRunner.getInstance().setTask(2305, handler,
                CourseNetwork.class.getName(), "getCourseList", parms);
    }

    public static void getCourseInfo(Handler handler, String courseId, Integer type) {
        Object[] parms = {courseId, type};
        HttpTaskRunner.getInstance().setTask(2306, handler,
                CourseNetwork.class.getName(), "getCourseInfo", parms);
    }

    public static void getCourseChapterList(Handler handler, String courseId, Integer status) {
        Object[] parms = {courseId, status};
        HttpTaskRunner.getInstance().setTask(2307, handler,
                CourseNetwork.class.getName(), "getCourseChapterList", parms);
    }

    public static void getCourseStrengthenExamPointList(Handler handler, String courseId) {
        Object[] parms = {courseId};
        HttpTaskRunner.getInstance().setTask(2308, handler,
                CourseNetwork.class.getName(), "getCourseStrengthenExamPointList", parms);
    }

    public static void getCourseResourceInfo(Handler handler, String id, String chapterId, Integer type) {
        Object[] parms = {id, chapterId, type};
        HttpTaskRunner.getInstance().setTask(2309, handler,
                CourseNetwork.class.getName(), "getCourseResourceInfo", parms);
    }

    public static void getCourseNoteList(Handler handler, int type, String courserwareId, String sortField) {
        // Only type is converted to text; the courseware id and sort field are passed as given.
        Object[] parms = {String.valueOf(type), courserwareId, sortField};
        HttpTaskRunner.getInstance().setTask(2310, handler,
                CourseNetwork.class.getName(), "getCourseNoteList", parms);
    }

    public static void delCourseNote(Handler handler, List<String> uuids) {
        // The whole list is a single array element, not spread into separate parameters.
        Object[] parms = {uuids};
        HttpTaskRunner.getInstance().setTask(2311, handler,
                CourseNetwork.class.getName(), "delCourseNote", parms);
    }

    public static void getLastPlayCourse(Handler handler) {
        // No input is needed, but a one-element array holding an empty string is still sent.
        Object[] parms = {""};
        HttpTaskRunner.getInstance().setTask(2312, handler,
                CourseNetwork.class.getName(), "getLastPlayCourse", parms);
    }

    public static void getCourseCompleteInfo(Handler handler, String id, String chapterId, Integer type) {
        Object[] parms={id, chapterId, type};
        HttpTaskRunner.getInstance().setTask(2313, handler, CourseNetwork.class.getName(),
                "getCourseCompleteInfo", parms);
    }
}
