/*
 * ActiveAndroid model for T_DOWNLOAD_MEDIA linking a multimedia id to a courseWareId, with the
 * resource and lecture lists kept as JSON text columns. The model getters parse that text with
 * fastjson on every call, so edits to a returned list do not change the stored string until the
 * matching setter receives new JSON.
 */
package com.hb.wmgct.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.JSON;
import com.hb.studycontrol.net.model.course.HandOutModel;
import com.hb.studycontrol.net.model.course.ResourceModel;

import java.util.ArrayList;
import java.util.List;

@Table(name = "T_DOWNLOAD_MEDIA")
public class DBDownloadMedia extends Model {
    @Column(name = "multimediaId")
    private String multimediaId;

    @Column(name = "courseWareId")
    private String courseWareId;

    @Column(name = "resList")
    private String resList;

    @Column(name = "lectureList")
    private String lectureList;

    public String getCourseWareId() {
        return courseWareId;
    }

    public String getLectureList() {
        return lectureList;
    }

    /**
     * Any parse error is swallowed without logging, and both a failure and a null result become a
     * new empty list, so callers never get null.
     */
    public List<HandOutModel> getLectureModel() {
        List<HandOutModel> data = null;
        try {
            data = JSON.parseArray(getLectureList(), HandOutModel.class);
        } catch (Exception e) {
        }
        if (data == null) {
            return new ArrayList<HandOutModel>();
        } else {
            return data;
        }

    }

    public String getMultimediaId() {
        return multimediaId;
    }

    public String getResList() {
        return resList;
    }

    /**
     * Same parsing and empty-list fallback as getLectureModel, applied to resList.
     */
    public List<ResourceModel> getResListModel() {
        List<ResourceModel> data = null;
        try {
            data = JSON.parseArray(getResList(), ResourceModel.class);
        } catch (Exception e) {
        }
        if (data == null) {
            return new ArrayList<ResourceModel>();
        } else {
            return data;
        }
    }

    public void setCourseWareId(String courseWareId) {
        this.courseWareId = courseWareId;
    }

    public void setLectureList(String lectureList) {
        this.lectureList = lectureList;
    }

    public void setMultimediaId(String multimediaId) {
        this.multimediaId = multimediaId;
    }

    public void setResList(String resList) {
        this.resList = resList;
    }
}
