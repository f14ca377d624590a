/*
 * Serializable record of one download's state. OfflineManager fills it by serializing a
 * P2PSMgr.P2PSFileInfo to JSON with fastjson and parsing the result into this class. A property is
 * filled only when its name matches a field of that JSON; anything unmatched keeps its default.
 */
package com.hb.vplayer.offline;

import java.io.Serializable;

/**
 * @Description: 下载的视频文件的信息
 */
public class OfflineFileInfo implements Serializable {
    /**
     * OfflineManager.start treats 100 as finished and reports success without restarting the
     * download.
     */
    private int percent;
    private String extra;
    private long totalFileSize;
    private String vid;
    private long onDiskSize;//下载多少字节
    private String root;//保存路径
    /**
     * Identifier used by the OfflineManager lookup, pause, start and remove calls.
     */
    private String vsid;
    private long useTime;
    private int downloadPolicy;
    /**
     * isDownloading and pauseAll use this flag to pick the active downloads.
     */
    private boolean forDownload;//是否下载中
    /**
     * createDownloadFile checks the same-named flag on the raw file record, together with
     * forDownload, to reuse an existing download.
     */
    private boolean forPlay;//是否播放中
    private boolean live;

    public int getDownloadPolicy() {
        return downloadPolicy;
    }

    public String getExtra() {
        return extra;
    }

    public long getOnDiskSize() {
        return onDiskSize;
    }

    public int getPercent() {
        return percent;
    }

    public String getRoot() {
        return root;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getVid() {
        return vid;
    }

    public String getVsid() {
        return vsid;
    }

    public boolean isForDownload() {
        return forDownload;
    }

    public boolean isForPlay() {
        return forPlay;
    }

    public boolean isLive() {
        return live;
    }

    public void setDownloadPolicy(int downloadPolicy) {
        this.downloadPolicy = downloadPolicy;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setForDownload(boolean forDownload) {
        this.forDownload = forDownload;
    }

    public void setForPlay(boolean forPlay) {
        this.forPlay = forPlay;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setOnDiskSize(long onDiskSize) {
        this.onDiskSize = onDiskSize;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }
}
