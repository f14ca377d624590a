/*
 * ActiveAndroid model for T_DOWNLOAD_COURSEWARE, one row per courseware with its course, chapter,
 * vsid and download columns. getCourseWareSize, getDownloadProgress and getTotalFileSize ask
 * OfflineManager for the file info of the current vsid on every call and overwrite the field when
 * info exists, falling back to stored values only when the manager has none. totalFileSize,
 * offlineFileInfo and selected have no @Column and live only in memory.
 */
package com.hb.wmgct.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.hb.vplayer.offline.OfflineFileInfo;
import com.hb.vplayer.offline.OfflineManager;

@Table(name = "T_DOWNLOAD_COURSEWARE")
public class DBDownloadCourseWare extends Model {
    @Column(name = "courseWareId")
    private String courseWareId;

    @Column(name = "courseWareName")
    private String courseWareName;

    @Column(name = "courseWareLength")
    private int courseWareLength;

    @Column(name = "courseWareSize")
    private int courseWareSize;

    @Column(name = "courseWareType")
    private int courseWareType;// 课件的类型

    @Column(name = "courseId")
    private String courseId;

    @Column(name = "chapterId")
    private String chapterId;

    @Column(name = "vsid")
    private String vsid;

    @Column(name = "downloadState")
    private int downloadState;// 下载状态

    @Column(name = "downloadIndex")
    private int downloadIndex;

    @Column(name = "downloadProgress")
    private double downloadProgress;// 下载进度

    private long totalFileSize;
    private OfflineFileInfo offlineFileInfo;// vplayer的文件对象
    private boolean selected;// 是否被选中

    public DBDownloadCourseWare() {
        selected = false;
    }

    /**
     * Compares courseWareId only and requires this object's id to be non-null.
     */
    @Override
    public boolean equals(Object o) {
        boolean bReturn = false;
        if (o != null && (o instanceof DBDownloadCourseWare)) {
            DBDownloadCourseWare ware = (DBDownloadCourseWare) o;
            bReturn = getCourseWareId().equals(ware.getCourseWareId());
        }
        return bReturn;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseWareId() {
        return courseWareId;
    }

    public int getCourseWareLength() {
        return courseWareLength;
    }

    public String getCourseWareName() {
        return courseWareName;
    }

    /**
     * Because the field is overwritten, a later save() writes the on-disk size into the
     * courseWareSize column. The size is narrowed with an int cast, so values beyond the int range
     * do not survive.
     */
    public int getCourseWareSize() {
        OfflineFileInfo fileInfo = OfflineManager.getInstance().getFileInfo(getVsid());
        if (fileInfo != null) {
            courseWareSize = (int) fileInfo.getOnDiskSize();
        }
        return courseWareSize;
    }

    public int getCourseWareType() {
        return courseWareType;
    }

    public int getDownloadIndex() {
        return downloadIndex;
    }

    public double getDownloadProgress() {
        // Copies OfflineManager's percent into the field, so a value from setDownloadProgress
        // lasts only while the manager has no info for this vsid.
        OfflineFileInfo fileInfo = OfflineManager.getInstance().getFileInfo(getVsid());
        if (fileInfo != null) {
            downloadProgress = fileInfo.getPercent();
        }
        return downloadProgress;
    }

    public int getDownloadState() {
        return downloadState;
    }

    /**
     * Unlike the getters above, this caches the first non-null lookup and keeps returning it; a
     * null lookup is retried on the next call.
     */
    public OfflineFileInfo getOfflineFileInfo() {
        if (this.offlineFileInfo == null && getVsid() != null) {
            this.offlineFileInfo = OfflineManager.getInstance().getFileInfo(getVsid());
        }
        return offlineFileInfo;
    }

    /**
     * Refreshed from OfflineManager on each call; setTotalFileSize matters only when no file info
     * exists.
     */
    public long getTotalFileSize() {
        OfflineFileInfo fileInfo = OfflineManager.getInstance().getFileInfo(getVsid());
        if (fileInfo != null) {
            totalFileSize = fileInfo.getTotalFileSize();
        }
        return totalFileSize;
    }

    /**
     * Turns a null vsid into an empty string and stores it back, so callers such as
     * CoursewareDao.setDownloadState can call equals without a null check, and a later save()
     * writes the empty string.
     */
    public String getVsid() {
        if (vsid == null) {
            vsid = "";
        }
        return vsid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseWareId(String courseWareId) {
        this.courseWareId = courseWareId;
    }

    public void setCourseWareLength(int courseWareLength) {
        this.courseWareLength = courseWareLength;
    }

    public void setCourseWareName(String courseWareName) {
        this.courseWareName = courseWareName;
    }

    public void setCourseWareSize(int courseWareSize) {
        // the size is taken from the offline file info in getCourseWareSize()
    }

    public void setCourseWareType(int courseWareType) {
        this.courseWareType = courseWareType;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public void setDownloadProgress(double downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setOfflineFileInfo(OfflineFileInfo offlineFileInfo) {
        this.offlineFileInfo = offlineFileInfo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }
}
