/*
 * User data that OfflineManager.createDownloadFile serializes with fastjson into a download's
 * extra field, after overwriting urls and streamers with the URL and referer.
 */
package com.hb.vplayer.offline;

import java.io.Serializable;

/**
 * @Description: 描述用户自定义的信息
 */
public class OffineExtraModel implements Serializable{
    private String streamers;
    private String urls;
    private String courseTag;//课程code
    private String courseWareTag;//课件code
    private String chapterTag;

    /**
     * The three tag getters replace null with an empty string and store it, so getter-based
     * serialization emits empty strings rather than skipping the tags; urls and streamers may
     * still be null.
     */
    public String getChapterTag() {
        if (chapterTag == null) {
            chapterTag = "";
        }
        return chapterTag;
    }

    public String getCourseTag() {
        if (courseTag == null) {
            courseTag = "";
        }
        return courseTag;
    }

    public String getCourseWareTag() {
        if (courseWareTag == null) {
            courseWareTag = "";
        }
        return courseWareTag;
    }

    public String getStreamers() {
        return streamers;
    }

    public String getUrls() {
        return urls;
    }

    public void setChapterTag(String chapterTag) {
        this.chapterTag = chapterTag;
    }

    public void setCourseTag(String courseTag) {
        this.courseTag = courseTag;
    }

    public void setCourseWareTag(String courseWareTag) {
        this.courseWareTag = courseWareTag;
    }

    public void setStreamers(String streamers) {
        this.streamers = streamers;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
