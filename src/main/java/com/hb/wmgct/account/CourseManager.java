/*
 * Keeps the list of active course pollers, shared through one lazily created instance.
 * addCourseToList creates and starts a poller on each call. Pollers remove themselves by id when
 * their reply arrives, and removeAllCourseManage cancels and clears every one.
 */
package com.hb.wmgct.account;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程信息轮询管理类
 */
public class CourseManager {


    private static CourseManager instance = null;

    /**
     * Static list, made empty when the instance is first created; each method recreates it if it
     * is null.
     */
    private static List<CourseInfoPoller> pollers;

    public static CourseManager getInstances() {
        if (instance == null) {
            pollers =new ArrayList<>();
            instance = new CourseManager();
        }
        return instance;
    }

    public void addCourseToList(String courseId){
        if(pollers==null){
            pollers = new ArrayList<>();
        }
        CourseInfoPoller poller = new CourseInfoPoller();
        poller.setCourseId(courseId);
        poller.startRunable();
        pollers.add(poller);
    }

    public void removeAllCourseManage(){
        if (pollers == null) {
            pollers = new ArrayList<>();
        } else {
            for (int i = 0; i < pollers.size(); i++) {
                pollers.get(i).destoryRunable();
            }
            pollers.clear();
        }
    }

    public void removeCourseToList(String courseId){
        if (pollers == null) {
            pollers = new ArrayList<>();
        } else if(pollers.size() != 0){
            for (int i = 0; i < pollers.size(); i++) {
                // Only the first poller with a matching id is cancelled and removed, so adding the
                // same id twice leaves the second one running.
                if(pollers.get(i).getCourseId().equals(courseId)){
                    pollers.get(i).destoryRunable();
                    pollers.remove(i);
                    break;
                }
            }
        }
    }
}
