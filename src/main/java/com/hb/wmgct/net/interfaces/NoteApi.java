/*
 * Queues the two note-list requests on the HttpTaskRunner singleton with codes 4097 and 4098,
 * naming NoteNetwork and the target method as strings.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.NoteNetwork;

public class NoteApi {

    public static void getMyNoteCourseList(Handler handler, int pageIndex, int pageSize, int smartFilterValue, String sortField) {
        // The three int arguments are sent as text, so a pageIndex of 0 becomes "0"; sortField is
        // passed as given.
        Object[] parms = {String.valueOf(pageIndex), String.valueOf(pageSize), String.valueOf(smartFilterValue), sortField};
        HttpTaskRunner.getInstance().setTask(4097, handler,
                NoteNetwork.class.getName(), "getMyNoteCourseList", parms);
    }

    public static void getMyNoteCourseWareList(Handler handler, int currentPageIndex, String searchValue) {
        Object[] parms = {String.valueOf(currentPageIndex), searchValue};
        HttpTaskRunner.getInstance().setTask(4098, handler,
                NoteNetwork.class.getName(), "getMyNoteCourseWareList", parms);
    }
}
