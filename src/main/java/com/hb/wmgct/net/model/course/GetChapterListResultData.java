/*
 * Wraps one page of chapter results: the chapter list and the requested page number. The list
 * getter stores an empty list when the field is null, so callers can iterate or add without a null
 * check.
 */
package com.hb.wmgct.net.model.course;

import java.util.ArrayList;
import java.util.List;

/**
 * description：获取章节列表返回数据
 */
public class GetChapterListResultData
{
    /**
     * 章节列表
     */
    private List<ChapterModel> chapterList;
    /**
     * 请求页
     */
    private int pageNO;

    public List<ChapterModel> getChapterList()
    {
        if (null == chapterList) {
            chapterList = new ArrayList<>();
        }

        return chapterList;
    }

    public int getPageNO()
    {
        return pageNO;
    }

    public void setChapterList(List<ChapterModel> chapterList)
    {
        this.chapterList = chapterList;
    }

    public void setPageNO(int pageNO)
    {
        this.pageNO = pageNO;
    }

}
