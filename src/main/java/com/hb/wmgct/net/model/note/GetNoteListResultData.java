/*
 * One page of notes for a course ware, with that page's number and the total note count, filled
 * through setters and read back through getters.
 */
package com.hb.wmgct.net.model.note;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取 笔记列表数据实体类
 */
public class GetNoteListResultData {

    private String courseWareId;
    private List<NoteModel> noteList;
    private int pageNo;
    private int totalSize;

    public String getCourseWareId() {
        return courseWareId;
    }

    public List<NoteModel> getNoteList() {
        // When no list was set, each call builds a new empty list that is not stored, so anything
        // added to it is lost and two calls return different objects.
        return noteList == null ? new ArrayList<>() : noteList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setCourseWareId(String courseWareId) {
        this.courseWareId = courseWareId;
    }

    public void setNoteList(List<NoteModel> noteList) {
        this.noteList = noteList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
