/*
 * Wraps a bound Android service behind an AIDL remote interface, so the app can create, query and
 * remove downloaded files and read download settings. The constructor starts and binds the
 * service; once connected, remote listeners are registered and event pulling starts. A crash or a
 * failed interface cast schedules a fresh bind five seconds later. Remote callbacks arrive on
 * binder threads and are re-posted to a Handler before the app's listeners run. Pending
 * createDownload callbacks are kept in a map keyed by an event id injected into the file's extra
 * JSON, and they are failed in bulk when the connection is lost or closed.
 */
package welbetor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welbetor.aidl.IP2PSRemote;
import welbetor.aidl.OnFileDownloadCreatedListener;
import welbetor.aidl.OnFileDownloadFailedListener;
import welbetor.aidl.OnFileDownloadFinishedListener;
import welbetor.aidl.OnFileDownloadProgressListener;
import welbetor.aidl.OnFileListChangedListener;

public class P2PSMgr {

    /**
     * The Handler is built before init() because every connection callback and retry posts to it;
     * a no-argument Handler attaches to the Looper of the constructing thread, so all app
     * listeners run on that thread.
     */
    public P2PSMgr(Context appCtx) {
        super();
        _appCtx = appCtx;
        _handler = new Handler();
        init();
    }

    private Context _appCtx;
    Handler _handler = null;
    /**
     * Invoked at the end of every successful connection, including reconnects after a crash; a
     * listener set after a connection has arrived is not called for that connection.
     */
    Interfaces.OnServiceReadyListener _onServiceReady = null;

    public void setOnServiceReadyListener(Interfaces.OnServiceReadyListener l) {
        this._onServiceReady = l;
    }

    /**
     * Null means not connected; ready() and every forwarding method test this field before calling
     * the service.
     */
    IP2PSRemote _intf = null;

    /**
     * The three event setters may be called at any time, since the registered remote stubs read
     * these fields only when a posted event runs; a listener swapped in before that run receives
     * the event.
     */
    public void setOnFileListChangedListener(Interfaces.OnFileListChangedListener l) {
        this._onFileListChanged = l;
    }

    public void setOnFileDownloadProgressListener(
            Interfaces.OnFileDownloadProgressListener l) {
        this._onFileDownloadProgress = l;
    }

    public void setOnFileDownloadFinishedListener(
            Interfaces.OnFileDownloadFinishedListener l) {
        this._onFileDownloadFinished = l;
    }

    // 文件列表有更新

    Interfaces.OnFileListChangedListener _onFileListChanged;
    // 下载进度更新
    Interfaces.OnFileDownloadProgressListener _onFileDownloadProgress;
    // 下载结束
    Interfaces.OnFileDownloadFinishedListener _onFileDownloadFinished;

    /**
     * Rebuilt by every init() call and cleared when unbound, so a non-null value marks a binding
     * that close() still has to release.
     */
    ServiceConnection _svcConn;

    /**
     * Holds the caller's two listeners for one in-flight createDownload until the service answers
     * or the connection is dropped.
     */
    static class OnCreateDownload {
        Interfaces.OnFileDownloadCreatedListener onCreate;
        Interfaces.OnFileDownloadFailedListener onFailed;
    }

    private static final String TAG = "P2PSService";

    /**
     * Guarded by synchronized(this) because binder threads remove entries while the caller's
     * thread adds them; cancelAllCreateDownloadCallback swaps in a new map rather than clearing
     * it.
     */
    private Map<String, OnCreateDownload> _downloadCallbacks = new HashMap<String, OnCreateDownload>();

    /**
     * Filled from one element of the "streams" array; any missing text field becomes "" and any
     * missing number 0.
     */
    public static class P2PFileSubStreamInfo {
        public String vsid;
        public String definition;
        public String format;
        public String videoCodec;
        public String audioCodec;
        public String lang;
        public int height = 0;
        public int width = 0;
        public int dataRate;
        public int fps;
        public String externalLink;
    }

    /**
     * Populated by fillFileInfo from the service's JSON; the fields read with getX there are
     * required, the rest default to "" or 0.
     */
    public static class P2PSFileInfo {
        public String vsid;
        public int percent;
        public int rate;
        public String root;
        public int downloadPolicy;
        public long onDiskSize;
        public String vid;
        public long useTime;
        public long totalFileSize;
        public String extra;
        public int format;
        public int pformat;
        public int duration;
        public boolean live;
        public boolean forPlay;
        public boolean forDownload;
        public String urls;
        public String streamers;
        public String name;
        public String tags;
        public String description;
        public String page;
        public String fromType;
        public String thumbnail;
        public String captions;
        public String movieLevelName;
        public int movieLevel;
        public int rateCount;
        public P2PFileSubStreamInfo[] streams;
    }

    public boolean ready() {
        return _intf != null;
    }

    /**
     * Guarded against running while connected; it is re-entered only by the five-second retries,
     * after _intf has been set back to null.
     */
    final void init() {

        if (_intf != null) {
            Log.e(TAG, "Service is already there");
            return;
        }

        Log.v(TAG, "Initializing P2PService for download");

        // The service is started as well as bound, so its lifetime does not depend only on this
        // binding.
        Intent svc = new Intent(_appCtx, P2PSService.class);
        _appCtx.startService(svc);

        _svcConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // If the cast throws, the half-made connection is torn down with close() and a
                    // whole new init() is posted, which binds with a new ServiceConnection.
                    _intf = IP2PSRemote.Stub.asInterface(service);
                }
                catch (Throwable e) {
                    e.printStackTrace();

                    Log.e(TAG, "Failed to bind to service interface, restart in 5s");
                    close();
                    _handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            init();
                        }
                    }, 5000);
                    return;
                }

                // Each remote setup call has its own try block, so one RemoteException is logged
                // and the remaining steps still run.
                try {
                    _intf.enableLocalStorage();
                }
                catch (RemoteException e) {
                    e.printStackTrace();
                }

                try {
                    _intf.setBackground(false);
                }
                catch (RemoteException e) {
                    e.printStackTrace();
                }

                try {
                    // The stub is called on a binder thread; posting moves the event to the
                    // Handler's thread, and the listener field is read there, so a null listener
                    // just drops the event.
                    _intf.setOnFileListChangedListener(new OnFileListChangedListener.Stub() {
                        @Override
                        public void onChanged(final String vid) {
                            _handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if ( _onFileListChanged != null )
                                        _onFileListChanged.onChanged(vid);
                                }
                            });
                        }
                    });
                }
                catch (RemoteException e2) {
                    e2.printStackTrace();
                }

                try {
                    _intf.setOnFileDownloadProgressListener(new OnFileDownloadProgressListener.Stub() {

                        @Override
                        public void onProgress(final String vid, final int progress) {
                            _handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (_onFileDownloadProgress != null)
                                        _onFileDownloadProgress.onProgress(vid, progress);
                                }
                            });
                        }
                    });
                }
                catch (RemoteException e1) {
                    e1.printStackTrace();
                }

                try {
                    _intf.setOnFileDownloadFinishedListener(new OnFileDownloadFinishedListener.Stub() {

                        @Override
                        public void onDownloadFinished(final String vsid) {
                            _handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (_onFileDownloadFinished != null)
                                        _onFileDownloadFinished.onDownloadFinished(vsid);
                                }
                            });
                        }
                    });
                }
                catch (RemoteException e1) {
                    e1.printStackTrace();
                }

                try {
                    // Runs only after all three listeners are registered; close() undoes it with
                    // stopPullEvents.
                    _intf.startPullEvents();
                }
                catch (RemoteException e1) {
                    e1.printStackTrace();
                }

                // Fires even if some setup calls above failed, since those failures are only
                // logged.
                if ( _onServiceReady != null )
                    _onServiceReady.onServiceReady();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

                // The dead connection is unbound and forgotten. The delayed init() then
                // creates a new ServiceConnection and binds again. Pending create-download
                // listeners are failed with an empty id.
                _intf = null;
                try {
                    _appCtx.unbindService(this);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                _svcConn = null;
                cancelAllCreateDownloadCallback();

                Log.e(TAG, "Service crash, restart in 5s");

                _handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 5000);
            }
        };

        try {
            Intent bindIntent = new Intent(_appCtx, P2PSService.class);

            // A false return is only logged: no retry is scheduled, _svcConn keeps the unused
            // connection, and ready() stays false.
            if (!_appCtx.bindService( bindIntent,
                                      _svcConn,
                                      Context.BIND_AUTO_CREATE
                                      )
               ) {
                Log.e(TAG, "Bind to manager failed");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callable whether or not a connection exists: remote cleanup runs only when _intf is set, and
     * unbinding only when _svcConn is set. Pending createDownload listeners are then failed with
     * "" on the calling thread.
     */
    public void close() {
        Log.v(TAG, "Closing P2PSMgr");

        if (_intf != null) {

            try {
                // Undoes the setBackground(false) made on connect, before the listeners are
                // cleared and events stop.
                _intf.setBackground(true);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }

            try {
                _intf.setOnFileListChangedListener(null);
            }
            catch (RemoteException e2) {
                e2.printStackTrace();
            }

            try {
                _intf.setOnFileDownloadProgressListener(null);
            }
            catch (RemoteException e1) {
                e1.printStackTrace();
            }

            try {
                _intf.setOnFileDownloadFinishedListener(null);
            }
            catch (RemoteException e1) {
                e1.printStackTrace();
            }

            try {
                _intf.stopPullEvents();
            }
            catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }

        if (_svcConn != null) {
            try {
                _appCtx.unbindService(_svcConn);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            _svcConn = null;
        }

        _intf = null;
        cancelAllCreateDownloadCallback();
    }

    public void setMaxDownload(int nMax) {
        if (_intf != null) {
            try {
                _intf.setMaxDownload(nMax);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 both when not connected and on a remote error, so 0 cannot be told apart from a
     * real limit of 0.
     */
    public int getMaxDownloads() {
        int nMax = 0;
        if (_intf != null) {
            try {
                nMax = _intf.getMaxDownloads();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return nMax;
    }

    /**
     * Null ids are ignored; removing an id already gone is a no-op, which happens when both a
     * service answer and a bulk cancel reach the same event.
     */
    final void removeCreateDownloadCallback(String eventId) {
        if (eventId != null) {
            synchronized (this) {
                _downloadCallbacks.remove(eventId);
            }
        }
    }

    /**
     * The map is swapped under the lock and the listeners are called outside it, so a listener
     * that starts a new download does not deadlock or change the map being walked. Only onFailed
     * is called, with "", and directly rather than through the Handler; entries without onFailed
     * are dropped silently.
     */
    final void cancelAllCreateDownloadCallback() {
        Map<String, OnCreateDownload> callbacks = null;

        synchronized (this) {
            callbacks = _downloadCallbacks;
            _downloadCallbacks = new HashMap<String, OnCreateDownload>();
        }

        if (callbacks != null) {
            for (final OnCreateDownload i:callbacks.values()) {
                if (i.onFailed != null) {
                    i.onFailed.onFailed("");
                }
            }
        }
    }

    public void allowDownload(int dv, boolean bEnable) {
        if (_intf != null) {
            try {
                _intf.allowDownload(dv, bEnable);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when disconnected or on a remote error, the same as a "not too small" answer.
     */
    public boolean cacheSpaceTooSmall() {
        if (_intf != null) {
            try {
                return _intf.cacheSpaceTooSmall();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A random UUID string, so each createDownload call gets its own key in _downloadCallbacks.
     */
    private static String createEventId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the service's own result, or false when not connected or on a RemoteException; in
     * both false cases onFailed is posted with "". The caller's listeners are registered under the
     * new event id before the remote call, so a disconnect during the call still fails them
     * through cancelAllCreateDownloadCallback.
     */
    public boolean createDownload(String vsid, String fileroot, String fileextra, int downloadType, int fileType, final Interfaces.OnFileDownloadCreatedListener onCreate, final Interfaces.OnFileDownloadFailedListener onFailed) {

        JSONObject json = null;

        // Unparseable extra text is replaced by an empty object, so its content is not sent. For
        // example "{\"a\":1}" is sent with both "a" and "event_id", while "abc" is sent with
        // "event_id" only.
        if ( fileextra == null || fileextra.equals("") ) {
            json = new JSONObject();
        }
        else {
            try {
                json = new JSONObject(fileextra);
            }
            catch(Exception e) {
            }

            if ( json == null ) {
                json = new JSONObject();
            }
        }

        try {
            // Any "event_id" already in the caller's extra is overwritten with the new one.
            json.put("event_id", createEventId());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Read back from the JSON, so the map key and the id sent to the service are always the
        // same string.
        final String eventId = json.optString("event_id", "");
        final String newFileExtra = json.toString();

        // No callback is registered on this path, so no later bulk cancel can fail it a second
        // time.
        if (_intf == null) {
            Log.e(TAG, "Service is not init");

            if (onFailed != null) {
                _handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailed.onFailed("");
                    }
                });
                return false;
            }
            return false;
        }

        try {
            // Nothing is stored when both listeners are null; otherwise an entry stays until the
            // service answers or the connection is cancelled.
            if (onCreate != null || onFailed != null) {
                synchronized (this) {
                    OnCreateDownload onCreateDownload = new OnCreateDownload();
                    onCreateDownload.onCreate = onCreate;
                    onCreateDownload.onFailed = onFailed;
                    _downloadCallbacks.put(eventId, onCreateDownload);
                }
            }

            return _intf.createDownload( vsid,
                                         fileroot,
                                         newFileExtra,
                                         downloadType,
                                         fileType, new OnFileDownloadCreatedListener.Stub() {

                @Override
                public void onCreated(final String vid) {
                    Log.v(TAG, "Download was created: " + vid);
                    // The map entry is removed before the result is posted, so a later cancel
                    // cannot also call onFailed for this event.
                    removeCreateDownloadCallback(eventId);

                    if (onCreate != null) {
                        _handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onCreate.onCreated(vid);
                            }
                        });
                    }
                }
            }, new OnFileDownloadFailedListener.Stub() {

                @Override
                public void onFailed(final String vid) {
                    Log.e(TAG, "Download was failed: " + vid);

                    removeCreateDownloadCallback(eventId);

                    if (onFailed != null) {
                        _handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFailed.onFailed(vid);
                            }
                        });
                    }
                }
            }
            );
        }
        catch (RemoteException e) {
            // The registration made above is undone first, so the caller gets exactly one
            // onFailed("") from this path.
            e.printStackTrace();
            removeCreateDownloadCallback(eventId);
            Log.e(TAG, "Service exception: " + e.getMessage());

            if (onFailed != null) {
                _handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailed.onFailed("");
                    }
                });
            }
            return false;
        }
    }

    /**
     * False covers not connected, remote error and the service's own false.
     */
    public boolean removeFileByID(String fileId) {
        if (_intf != null) {
            try {
                return _intf.removeFileByID(fileId);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean existsFile(String fileId) {
        if ( _intf != null ) {
            try {
                return _intf.existsFile(fileId);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Static form usable with any remote interface; it returns null for a null remote, a
     * RemoteException, an empty reply, or JSON that lacks a required field.
     */
    public static P2PSFileInfo getFileInfo(IP2PSRemote remote, String fileId) {
        if ( remote != null ) {
            String s = null;

            try {
                s = remote.getFileInfo(fileId);
            }
            catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }

            if (s == null || s.equals("")) {
                return null;
            }

            try {
                JSONObject j = new JSONObject(s);
                P2PSFileInfo f = new P2PSFileInfo();
                fillFileInfo(j, f);
                return f;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same steps as the static overload, applied to this manager's current connection.
     */
    public P2PSFileInfo getFileInfo(String fileId) {
        if ( _intf != null ) {
            String s = null;

            try {
                s = _intf.getFileInfo(fileId);
            }
            catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }

            if (s == null || s.equals("")) {
                return null;
            }

            try {
                JSONObject j = new JSONObject(s);
                P2PSFileInfo f = new P2PSFileInfo();
                fillFileInfo(j, f);
                return f;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The first eleven fields use getX and throw JSONException when absent or of the wrong type,
     * which callers turn into null or false. The remaining fields fall back to "" or 0.
     */
    private static void fillFileInfo(JSONObject f, P2PSFileInfo o) throws JSONException {
        o.vsid = f.getString("vsid");
        o.vid = f.getString("vid");
        o.downloadPolicy = f.getInt("downloadPolicy");
        o.extra = f.getString("extra");
        o.forDownload = f.getBoolean("forDownload");
        o.forPlay = f.getBoolean("forPlay");
        o.live = f.getBoolean("live");
        o.onDiskSize = f.getLong("onDiskSize");
        o.percent = f.getInt("percent");
        o.root = f.getString("root");
        o.useTime = f.getLong("useTime");

        o.totalFileSize = f.optLong("totalFileSize", 0);
        o.duration = f.optInt("duration", 0);
        o.pformat = f.optInt("pformat", 0);
        o.format = f.optInt("format", 0);
        o.urls = f.optString("urls", "");
        o.streamers = f.optString("streamers", "");
        o.name = f.optString("name", "");
        o.tags = f.optString("tags", "");
        o.description = f.optString("description", "");
        o.page = f.optString("page", "");
        o.fromType = f.optString("fromType", "");
        o.thumbnail = f.optString("thumbnail", "");
        o.captions = f.optString("captions", "");
        o.movieLevelName = f.optString("movieLevelName", "");
        o.movieLevel = f.optInt("movieLevel", 0);
        o.rate = f.optInt("rate", 0);
        o.rateCount = f.optInt("rateCount", 0);

        // Without a "streams" array, o.streams stays null rather than becoming an empty array.
        JSONArray streams = f.optJSONArray("streams");
        if (streams != null) {
            o.streams = new P2PFileSubStreamInfo[streams.length()];
            for (int i = 0, c = o.streams.length; i < c; ++i) {
                P2PFileSubStreamInfo s = new P2PFileSubStreamInfo();
                // The parameter f is reused for each array element; getJSONObject throws if an
                // element is not an object, and the whole fill fails.
                f = streams.getJSONObject(i);
                s.vsid = f.optString("vsid", "");
                s.definition = f.optString("definition", "");
                s.lang = f.optString("lang", "");
                s.format = f.optString("format", "");
                s.videoCodec = f.optString("videoCodec", "");
                s.audioCodec = f.optString("audioCodec", "");
                s.externalLink = f.optString("externalLink", "");
                s.width = f.optInt("width", 0);
                s.height = f.optInt("height", 0);
                s.dataRate = f.optInt("dataRate", 0);
                s.fps = f.optInt("fps", 0);
                o.streams[i] = s;
            }
        }
    }

    /**
     * The list is cleared first, then filled from the reply's "files" array. A JSON error partway
     * leaves the entries already added and returns false, so on false the list may be empty or
     * partial.
     */
    public boolean getFiles(List<P2PSFileInfo> files) {
        files.clear();
        if ( _intf != null ) {
            String s = null;

            try {
                s = _intf.getFiles();
            }
            catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }

            if (s == null || s.equals("")) {
                return false;
            }

            try {
                JSONObject j = new JSONObject(s);
                // A reply without a "files" array throws here and the method returns false with an
                // empty list.
                JSONArray a = j.getJSONArray("files");
                for (int i = 0; i < a.length(); ++i) {
                    j = a.getJSONObject(i);
                    P2PSFileInfo f = new P2PSFileInfo();
                    fillFileInfo(j, f);
                    files.add(f);
                }
                return true;
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * False covers not connected, remote error and the service's own false.
     */
    public boolean setDownloadType(String fileId, int downloadType, boolean bResetTime) {
        if ( _intf != null ) {
            try {
                return _intf.setDownloadType(fileId, downloadType, bResetTime);
            }
            catch (RemoteException e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reports false when not connected, the same as a negative answer from the service.
     */
    public boolean isCurrentAllowDownload() {
        if ( _intf != null ) {
            try {
                return _intf.isCurrentAllowDownload();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns 0 when not connected or on error, which equals ALLOW_DOWNLOAD_DENY.
     */
    public int getAllowDownload() {
        if ( _intf != null ) {
            try {
                return _intf.getAllowDownload();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public boolean getAllowDownloadBackground() {
        if ( _intf != null ) {
            try {
                return _intf.getAllowDownloadBackground();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Values for the downloadType arguments of createDownload and setDownloadType.
     */
    static public final int DOWNLOAD_TYPE_NONE   = 0;
    static public final int DOWNLOAD_TYPE_PAUSE  = 1;
    static public final int DOWNLOAD_TYPE_NORMAL = 2;
    static public final int DOWNLOAD_TYPE_ASAP   = 3;

    /**
     * The 0 default returned by getAllowDownload on failure matches ALLOW_DOWNLOAD_DENY.
     */
    static public final int ALLOW_DOWNLOAD_DENY = 0;
    static public final int ALLOW_DOWNLOAD_WIFI = 1;
    static public final int ALLOW_DOWNLOAD_ALL  = 2;
}
