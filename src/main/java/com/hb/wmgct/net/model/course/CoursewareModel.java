/*
 * Extends the shared courseware model with an audition flag, a note count and its own download
 * state field.
 */
package com.hb.wmgct.net.model.course;

import com.hb.studycontrol.net.model.course.CourseWareModel;

import java.io.Serializable;

/**
 * description：课件相关信息
 */
public class CoursewareModel extends CourseWareModel implements Serializable
{
    /**
     * 课件是否可试听
     */
    private boolean auditionAble;
    /**
     * 课件下载状态
     */
    private int downloadState;
    /**
     * 笔记数量
     */
    private int noteCount;

    /**
     * Overrides the parent accessor so the download state is read from this class's own field
     * rather than from the parent; setDownloadState writes that same field.
     */
    @Override
    public int getDownloadState()
    {
        return downloadState;
    }

    public int getNoteCount()
    {
        return noteCount;
    }

    public boolean isAuditionAble()
    {
        return auditionAble;
    }

    public void setAuditionAble(boolean auditionAble)
    {
        this.auditionAble = auditionAble;
    }

    @Override
    public void setDownloadState(int downloadState)
    {
        this.downloadState = downloadState;
    }

    public void setNoteCount(int noteCount)
    {
        this.noteCount = noteCount;
    }

}
