/*
 * Carries the list of note id strings from a note-delete response; the getter stores an empty list
 * on the first null read, so it never returns null.
 */
package com.hb.wmgct.net.model.course;

import java.util.ArrayList;
import java.util.List;

/**
 * description：删除笔记返回数据
 */

public class DeleteNoteResultData
{
    /**
     * 笔记id主键字符串数组
     */
    private List<String> noteIdList;

    public List<String> getNoteIdList()
    {
        if (null == noteIdList) {
            noteIdList = new ArrayList<>();
        }

        return noteIdList;
    }

    public void setNoteIdList(List<String> noteIdList)
    {
        this.noteIdList = noteIdList;
    }

}
