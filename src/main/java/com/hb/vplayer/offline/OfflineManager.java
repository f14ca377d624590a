/*
 * Process-wide singleton around P2PSMgr that creates, pauses, starts and removes offline downloads
 * and relays download events to registered DownloadListeners. Until setApplication supplies an
 * Application, no P2PSMgr exists and each operation returns false, 0, null or an empty list, or
 * does nothing; the first call after that builds the manager. ensureManager runs on every call and
 * re-registers this object as listener. stop closes the manager, so the next call builds a new
 * one. Raw file records become OfflineFileInfo through a fastjson round trip.
 */
package com.hb.vplayer.offline;

import android.app.Application;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import welbetor.Interfaces.OnFileDownloadCreatedListener;
import welbetor.Interfaces.OnFileDownloadFailedListener;
import welbetor.Interfaces.OnFileDownloadFinishedListener;
import welbetor.Interfaces.OnFileDownloadProgressListener;
import welbetor.Interfaces.OnFileListChangedListener;
import welbetor.P2PSMediaPlayer;
import welbetor.P2PSMgr;

/**
 * @Description: 下载管理类
 */
public class OfflineManager implements OnFileDownloadFinishedListener, OnFileListChangedListener, OnFileDownloadProgressListener, OnFileDownloadFailedListener, OnFileDownloadCreatedListener {
    private static OfflineManager instance;
    private static Application application;
    private P2PSMgr manager;
    /**
     * addOnFileDownListener keeps this free of duplicates, and each event reaches the listeners in
     * registration order.
     */
    private LinkedList<DownloadListener> listeners = new LinkedList<DownloadListener>();
    private OfflineManager() {

    }
    /**
     * Creates the P2PSMgr only while the field is null and an Application is set, then calls
     * setMaxDownload(100). The finished, progress and list-changed listeners are set on every
     * call.
     */
    private P2PSMgr ensureManager() {
        if(manager == null && application != null) {
            manager = new P2PSMgr(application.getApplicationContext());
            manager.setMaxDownload(100);
        }
        // 未设置application时manager仍为空
        if (manager != null) {
            manager.setOnFileDownloadFinishedListener(this);
            manager.setOnFileDownloadProgressListener(this);
            manager.setOnFileListChangedListener(this);
        }
        return manager;
    }

    /**
     * Creating the instance also tries to build the manager, which quietly yields null when no
     * Application is set yet.
     */
    public static OfflineManager getInstance() {
        if (instance == null) {
            instance = new OfflineManager();
            instance.ensureManager();
        }
        return instance;
    }

    public static void setApplication(Application application) {
        OfflineManager.application = application;
    }

    public void addOnFileDownListener(DownloadListener listener) {
        // indexOf compares with equals, so a listener equal to one already present is not added
        // twice.
        if (listeners.indexOf(listener) < 0) {
            listeners.add(listener);
        }
    }

    public boolean createDownloadFile(String url) {
        return createDownloadFile(url, "", null);
    }

    public boolean createDownloadFile(String url, String referer) {
        return createDownloadFile(url, referer, null);
    }

    public boolean createDownloadFile(String url, String referer, OffineExtraModel extra) {
        boolean result = false;
        P2PSMgr manager = ensureManager();
        if (manager == null) {
            return result;
        }
        List<P2PSMgr.P2PSFileInfo> files = new ArrayList<P2PSMgr.P2PSFileInfo>();
        // If a file with the same URL is already downloading or playing, listeners get onCreated
        // for its vsid and true is returned without starting a new download.
        if (this.manager.getFiles(files)) {//尝试取之前是否创建下载过这个url
            for (P2PSMgr.P2PSFileInfo file : files) {
                if (file.urls.equals(url) && (file.forDownload || file.forPlay)) {
                    onCreated(file.vsid);
                    result = true;
                    return result;
                }
            }
        }
        String codecs = "";
        // Failing to read the codec list aborts with false.
        try {
            codecs = P2PSMediaPlayer.getSupportedVideoCodecList(true);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        JSONObject extras = new JSONObject();
        try {
            extras.put("buffer_length", 30000);
            extras.put("referer", referer);
            extras.put("video_codecs", codecs);
            // A caller's model is changed in place: its urls and streamers are overwritten with
            // url and referer.
            if (extra == null) {
                extra = new OffineExtraModel();
            }
            extra.setUrls(url);
            extra.setStreamers(referer);
            extras.put("extra", JSON.toJSONString(extra));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This object is passed for the two trailing listener parameters, and the result is the
        // manager's own return value.
        result = this.manager.createDownload(url, referer, extras.toString(), 3, 0, this, this);
        return result;
    }

    public boolean existsFile(String vsid) {
        P2PSMgr manager = ensureManager();
        return manager != null ? manager.existsFile(vsid) : false;
    }
    public boolean getAllowDownBackground() {
        P2PSMgr manager = ensureManager();
        return manager != null ? manager.getAllowDownloadBackground() : false;
    }
    public int getAllowDownload() {
        P2PSMgr manager = ensureManager();
        return manager != null ? manager.getAllowDownload() : 0;
    }

    public OfflineFileInfo getFileInfo(String vsid) {
        P2PSMgr manager = ensureManager();
        if (manager == null) {
            return null;
        }
        // The record is serialized to JSON and parsed back as OfflineFileInfo. A missing record or
        // a parse failure gives null, so DownloadListener callbacks may receive null.
        P2PSMgr.P2PSFileInfo fileInfo = manager.getFileInfo(vsid);
        OfflineFileInfo info = null;
        if (fileInfo != null) {
            try {
                info = JSON.parseObject(JSON.toJSONString(fileInfo), OfflineFileInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public List<OfflineFileInfo> getFiles() {
        ArrayList<P2PSMgr.P2PSFileInfo> files = new ArrayList<P2PSMgr.P2PSFileInfo>();
        List<OfflineFileInfo> lis = null;
        try {
            P2PSMgr manager = ensureManager();
            if (manager != null && manager.getFiles(files)) {
                lis = JSON.parseArray(JSON.toJSONString(files), OfflineFileInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null: a missing manager, a false getFiles result or a conversion failure
        // each give an empty list.
        return lis == null ? new ArrayList<OfflineFileInfo>() : lis;
    }

    public boolean isDownloading() {
        // True as soon as any file has forDownload set; each call rebuilds the whole list through
        // getFiles.
        for (OfflineFileInfo fileInfo : getFiles()) {
            if (fileInfo.isForDownload()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChanged(String vsid) {
        // List changes are only logged, and no DownloadListener method is called.
        Log.d("OfflineMgr", String.format("onChanged: %s", vsid));
    }

    @Override
    public void onCreated(String vsid) {
        Log.d("OfflineMgr", String.format("onFileDownloadCreated: %s", vsid));
        OfflineFileInfo info = getFileInfo(vsid);
        // Each listener runs in its own try block, so a listener that throws does not stop the
        // rest from being notified.
        for (DownloadListener listener : this.listeners) {
            try {
                listener.onCreated(info, vsid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDownloadFinished(String vsid) {
        Log.d("OfflineMgr", String.format("onDownloadFinished: %s", vsid));
        OfflineFileInfo info = getFileInfo(vsid);
        for (DownloadListener listener : this.listeners) {
            try {
                listener.onSuccess(info, vsid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(String vsid) {
        Log.d("OfflineMgr", String.format("onFileDownloadFailed: %s", vsid));
        OfflineFileInfo info = getFileInfo(vsid);
        for (DownloadListener listener : this.listeners) {
            try {
                listener.onFailed(info, vsid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgress(String vsid, int percent) {
        Log.d("OfflineMgr", String.format("onProgress: %s %d%%", vsid, percent));
        OfflineFileInfo info = getFileInfo(vsid);
        for (DownloadListener listener : this.listeners) {
            try {
                listener.onProgress(info, vsid, percent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean pause(String vsid) {
        boolean result = false;
        P2PSMgr manager = ensureManager();
        if (manager != null) {
            // Passes download type 1 for the given vsid, where start passes 3 in the same call.
            result = manager.setDownloadType(vsid, 1, true);
        }
        return result;
    }

    public void pauseAll() {
        // Pauses only files flagged forDownload and ignores the result of each pause call.
        for (OfflineFileInfo fileInfo : getFiles()) {
            if (fileInfo.isForDownload()) {
                pause(fileInfo.getVsid());
            }
        }
    }

    public void removeAllOnFileDownListener() {
        listeners.clear();
    }

    public boolean removeFileById(String vsid) {
        P2PSMgr manager = ensureManager();
        return manager != null ? manager.removeFileByID(vsid) : false;
    }

    public void removeOnFileDownListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Same as the two-argument form with now set to true.
     */
    public void setAllowDownload(int state) {
        P2PSMgr manager = ensureManager();
        if (manager != null) {
            manager.allowDownload(state, true);
        }
    }

    public void setAllowDownload(int state, boolean now) {
        P2PSMgr manager = ensureManager();
        if (manager != null) {
            manager.allowDownload(state, now);
        }
    }

    public boolean start(String vsid) {
        boolean result = true;
        P2PSMgr manager = ensureManager();
        if (manager != null) {
            // 已下载完成的文件直接通知结束
            OfflineFileInfo info = getInstance().getFileInfo(vsid);
            // A file at 100 percent is not restarted: onDownloadFinished sends onSuccess to every
            // listener and true is returned. Any other percent, or a missing record, sets download
            // type 3.
            if (info != null && info.getPercent() == 100) {
                onDownloadFinished(vsid);
            } else {
                result = manager.setDownloadType(vsid, 3, true);
            }
        } else {
            result = false;
        }
        return result;
    }

    public void stop() {
        P2PSMgr manager = ensureManager();
        if (manager != null) {
            // Active downloads are paused before the manager is closed, and clearing the field
            // lets the next ensureManager call create and rewire a new P2PSMgr.
            pauseAll();
            manager.close();
            this.manager = null;
        }
    }
}
