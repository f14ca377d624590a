/*
 * Declares native bindings into the p2psclient library for the download manager: opening a root
 * cache path, managing cache roots, listing, inspecting and removing files by vsid, creating
 * downloads and limiting their number, and an event channel. Events are identified by the ev
 * constants below and read by passing a P2PSMgrEventInfo to pullEvent. The static block only
 * prints a load failure, after which native calls throw UnsatisfiedLinkError.
 */
package zensaren;

public class P2PSManager {
	static {
		try {
			System.loadLibrary("p2psclient");
		} catch (Error e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Carrier for one event, passed to pullEvent; eventCode takes one of the ev constants.
	 */
	public static class P2PSMgrEventInfo {
		public String eventId;
		public String vsid;
		public int eventCode;
	}
	
	public static final int evMgrCose = 0;
	public static final int evFileOpen = 1;
	public static final int evFileClose = 2;
	public static final int evFileCreatePlayOK = 3;
	public static final int evFilePlayHeadChanged = 4;
	public static final int evFileCreatePlayFailed = 5;
	public static final int evFileCreateDownloadOK = 6;
	public static final int evFileCreateDownloadFailed = 7;
	public static final int evFileListChanged = 8;
	public static final int evFileDownloadProgress = 9;
	public static final int evFileDownloadFinished = 10;
	
	public native boolean open(String rootCachePath);
	
	public native void close();
	
	public native void dispatchEvent(int eventCode, String eventId, String vsid);
	
	public native String getCacheRoots();
	
	public native String getFiles();
	
	public native String getFileInfo(String vsid);
	
	public native boolean existsFile(String vsid);
	
	public native boolean removeFile(String vsid);
	
	public native boolean cacheSpaceTooSmall();
	
	public native boolean addCacheRoot(String root, boolean clearOldFiles);
	
	public native boolean removeCacheRoot(String root, boolean clearUnusedFiles);
	
	public native boolean setDownloadType(String vsid, int fileType, boolean autoPlay, String localUrlPrefix);
	
	public native boolean createDownload(String vsid, String url, String alternateUrl, int fileType, int maxKBitRate);
	
	public native boolean pullEvent(P2PSMgrEventInfo info);
	
	public native void allowDownload(boolean allow);
	
	public native void enableEventsQueue(boolean enable);
	
	public native void setMaxDownload(int maxDownload);
	
	public native void setAllowP2P(boolean allow);
	
	public native int getMaxDownloads();
	
	private long _handle;
	
}
