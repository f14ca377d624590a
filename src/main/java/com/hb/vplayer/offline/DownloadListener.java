/*
 * Callbacks that OfflineManager sends to each registered listener; the file info is null when its
 * lookup fails.
 */
package com.hb.vplayer.offline;

/**
 * @Description: 下载相关的监听器
 */
public interface DownloadListener {
    void onCreated(OfflineFileInfo file, String vsid);
    void onSuccess(OfflineFileInfo file, String vsid);
    void onFailed(OfflineFileInfo file, String vsid);
    void onProgress(OfflineFileInfo file, String vsid, int percent);
}
