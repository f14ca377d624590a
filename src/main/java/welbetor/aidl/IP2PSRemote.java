package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Interface of the P2PS service (welbetor.P2PSService): the play side used by P2PSPlayer and the
 * download/file side used by P2PSMgr. Times are in milliseconds.
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface IP2PSRemote extends IInterface {

	// ---- play side ----

	/** Adds a play item; pos -1 appends, otherwise inserts at pos. */
	void addFile(String url, String streamer, String opts, int start, int duration, int pos, int type) throws RemoteException;

	void clear() throws RemoteException;

	/** Starts a play session ("tsserver" or null for the mode). */
	void beginPlay(String mode) throws RemoteException;

	void endPlay() throws RemoteException;

	void play() throws RemoteException;

	void pause() throws RemoteException;

	boolean seek(int msec) throws RemoteException;

	int duration() throws RemoteException;

	boolean ready() throws RemoteException;

	boolean stopped() throws RemoteException;

	boolean error() throws RemoteException;

	boolean bufferring() throws RemoteException;

	boolean isLive() throws RemoteException;

	boolean noSignal() throws RemoteException;

	/** 0: no time shift, 1: in time shift, other: available. */
	int inTimeShiftMode() throws RemoteException;

	/** Port of the local stream server on 127.0.0.1. */
	int port() throws RemoteException;

	boolean fileReady(int index) throws RemoteException;

	boolean removeFile(int pos) throws RemoteException;

	String getCurrentPlayVsid() throws RemoteException;

	String getStatus() throws RemoteException;

	int getOutSidePlayerStreamTime(int playerTime) throws RemoteException;

	/** Time code (ms since the epoch) of a player time; 0 when none. */
	double getOutSidePlayerTimeCode(int playerTime) throws RemoteException;

	/** True when the service plays by itself (onto the surface) instead of serving a MediaPlayer. */
	boolean usingRaw() throws RemoteException;

	/** Raw mode: current play time, -1 when unknown. */
	int getRawTime() throws RemoteException;

	int getRawBufferLength() throws RemoteException;

	boolean rawBufferring() throws RemoteException;

	boolean isEof() throws RemoteException;

	void setSurface(Surface surface) throws RemoteException;

	void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) throws RemoteException;

	void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) throws RemoteException;

	// ---- download / file side ----

	void enableLocalStorage() throws RemoteException;

	void setBackground(boolean background) throws RemoteException;

	void startPullEvents() throws RemoteException;

	void stopPullEvents() throws RemoteException;

	void setOnFileListChangedListener(OnFileListChangedListener listener) throws RemoteException;

	void setOnFileDownloadProgressListener(OnFileDownloadProgressListener listener) throws RemoteException;

	void setOnFileDownloadFinishedListener(OnFileDownloadFinishedListener listener) throws RemoteException;

	boolean createDownload(String vsid, String root, String extra, int downloadType, int fileType,
			OnFileDownloadCreatedListener onCreated, OnFileDownloadFailedListener onFailed) throws RemoteException;

	/** {"files":[{file info}, ...]} */
	String getFiles() throws RemoteException;

	/** JSON of one file, "" when unknown. */
	String getFileInfo(String vsid) throws RemoteException;

	boolean existsFile(String vsid) throws RemoteException;

	boolean removeFileByID(String vsid) throws RemoteException;

	boolean setDownloadType(String vsid, int downloadType, boolean resetTime) throws RemoteException;

	void allowDownload(int allow, boolean now) throws RemoteException;

	void setMaxDownload(int max) throws RemoteException;

	int getMaxDownloads() throws RemoteException;

	int getAllowDownload() throws RemoteException;

	boolean getAllowDownloadBackground() throws RemoteException;

	boolean isCurrentAllowDownload() throws RemoteException;

	boolean cacheSpaceTooSmall() throws RemoteException;

	public static abstract class Stub extends Binder implements IP2PSRemote {
		private static final String DESCRIPTOR = "welbetor.aidl.IP2PSRemote";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static IP2PSRemote asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IP2PSRemote) {
				return (IP2PSRemote) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
