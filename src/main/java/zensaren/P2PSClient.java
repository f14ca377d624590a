/*
 * Binds to the native p2psclient library to open a stream URL through a P2PSManager, control
 * playback, manage added files and pull raw media data. Data arrives in DataItem objects: get2
 * refills one shared item through the native fill. A pool of ten free lists, indexed by
 * power-of-two size classes from 256 bytes to 128 KiB, takes items back through releaseDataItem
 * and hands them out again by size class.
 */
package zensaren;

import java.util.LinkedList;
import java.util.List;

public class P2PSClient {
	static {
		try {
			System.loadLibrary("p2psclient");
		} catch (Error e) {
			e.printStackTrace();
		}
	}
	
	public enum RawDataType {
		videoMime,
		audioMime,
		videoCfgData,
		audioCfgData,
		videoFrame,
		audioFrame,
		fileHeader,
		fileBody,
		fileTailer,
	}
	
	/**
	 * Raw data unit: type holds a RawDataType ordinal, size starts at 0, and the length of data is
	 * the capacity.
	 */
	public static class DataItem {
		public byte[] data;
		public int size;
		public int type;
		public int pts;
		public int dts;
		
		/**
		 * Default item with 1 MiB capacity, typed as fileBody.
		 */
		public DataItem() {
			data = new byte[1024*1024];
			size = 0;
			type = RawDataType.fileBody.ordinal();
		}
		
		public DataItem(int sz, int ty) {
			data = new byte[sz];
			size = 0;
			type = ty;
		}
	}
	
	public static final int formatAuto = 0;
	public static final int formatFPV = 1;
	public static final int formatFLV = 2;
	public static final int formatMP4 = 3;
	public static final int formatTS = 4;
	public static final int formatHLS = 5;
	public static final int formatVMS = 6;
	
	/**
	 * Single reusable item behind get2.
	 */
	private DataItem _data = new DataItem();
	
	public P2PSClient() {
		for(int i = 0; i < 10; ++i)
			_freeLists[i] = new LinkedList<DataItem>();
	}
	
	public native boolean open(Object context, P2PSManager mgr, String url);
	
	public native boolean error();
	
	public native void close();

	public native boolean stopped();
	
	public native boolean ready();
	
	public native boolean bufferring();
	
	public native void clear();
	
	public native void pause();
	
	public native void play();
	
	public native boolean seek(int time);
	
	public native int duration();
	
	public native int getTime();
	
	public native boolean isLive();
	
	public native boolean noSignal();
	
	public native int getOutSidePlayerStreamTime(int index);
	
	public native double getOutSidePlayerTimeCode(int index);
	
	public native double getTimeCode();

	public native int port();
	
	public native boolean fileReady(int localRate);
	
	public native boolean addFile(String url, String localPlayUrl, String vsid, 
			int localRate, int fileFormat, 
			int mode, int bitRate);
	
	public native boolean removeFile(int localRate);
	
	public native String getCurrentPlayVsid();
	
	public native String getStatus();
	
	public native int fileCount();
	
	public native int inTimeShiftMode();
	
	public native int getRaw(List<DataItem> dataList, int samples);
	
	// free list level i holds buffers of at least 256 << i bytes
	private int _calcSizeLevelToGet(int size) {
		// Smallest level whose size covers the request, e.g. 1000 bytes goes to level 2 (1024);
		// requests over 128 KiB get -1.
		int s = 256;
		for(int i = 0; i < 10; ++i) {
			if(size <= s)
				return i;
			s <<= 1;
		}
		return -1;
	}
	
	/**
	 * Largest level not above the capacity, so any item in level i holds at least 256 << i bytes:
	 * a 1000-byte buffer goes to level 1 (512). Capacities under 256 bytes or of 256 KiB and up
	 * give -1 and are not pooled.
	 */
	private int _calcSizeLevelToRelease(int size) {
		if(size < 256 * 1024) {
			int s = 128 * 1024;
			for(int i = 9; i >= 0; --i) {
				if(size >= s) {
					return i;
				}
				s >>= 1;
			}
		}
		return -1;
	}
	
	/**
	 * Oversized requests bypass the pool; a reused item keeps its old bytes, and only size and
	 * type are reset.
	 */
	private DataItem _getDataItem(int size, int type) {
		int sl = _calcSizeLevelToGet(size);
		if(sl == -1)
			return new DataItem(size, type);
		List<DataItem> free_list = _freeLists[sl];
		DataItem it;
		synchronized(this) {
			if(free_list.isEmpty()) {
				it = new DataItem(size, type);
			} else {
				it = free_list.get(0);
				it.size = 0;
				it.type = type;
				free_list.remove(0);
			}
		}
		return it;
	}
	
	public native void fill(DataItem it);
	
	/**
	 * Returns the same item on every call, so the next call overwrites its contents.
	 */
	public DataItem get2() {
		fill(_data);
		return _data;
	}
	
	public void releaseDataItem(DataItem it) {
		int sl = _calcSizeLevelToRelease(it.data.length);
		if(sl == -1)
			return;
		List<DataItem> ls = _freeLists[sl];
		// Byte size of the level, 256 << sl.
		int levelSize = (int)Math.pow(2, 8 + sl);
		synchronized(this) {
			int totalFreeSize = ls.size() * levelSize;
			// Caps each level near 1 MiB: the level-9 list of 128 KiB items accepts while it holds
			// at most 8, so it tops out at 9.
			if(totalFreeSize <= 1024 * 1024)
				ls.add(it);
		}
	}
	
	public void freeAllDataItems() {
		synchronized(this) {
			for(int i = 0; i < 10; ++i) {
				List<DataItem> ls = _freeLists[i];
				ls.clear();
			}
		}
	}
	
	public native byte[] get();
	
	/**
	 * Indexed by size level 0 to 9 and filled by the constructor.
	 */
	private List<DataItem>[] _freeLists = new List[10];
	
	private long _handle;
	
}
