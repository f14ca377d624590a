package welbetor;

///////////////////////////////////////////////////////////////////////////////
//                           video callbacks                                 //
///////////////////////////////////////////////////////////////////////////////

public class Interfaces {

	public static interface OnBufferingUpdateListener {
		void onBufferingUpdate(int percent);
	}

	public static interface OnCompletionListener {
		/**
		 * Takes no arguments, so the listener cannot tell which source completed without its own
		 * reference.
		 */
		void onCompletion();
	}

	public static interface OnErrorListener {
		abstract void onError(Exception e, String msg);
	}

	/**
	 * The download listeners below identify a file by nodeId, the same string across create, fail,
	 * progress and finish events.
	 */
	public static interface OnFileDownloadCreatedListener {
		void onCreated(String nodeId);
	}

	public static interface OnFileDownloadFailedListener {
		void onFailed(String nodeId);
	}

	public static interface OnFileDownloadFinishedListener {
		void onDownloadFinished(String nodeId);
	}

	public static interface OnFileDownloadProgressListener {
		void onProgress(String nodeId, int progress);
	}

	public static interface OnFileListChangedListener {
		/**
		 * File list changes name the cache root path rather than a file.
		 */
		void onChanged(String rootPath);
	}

	/**
	 * Interface definition for a callback to be invoked when the media
	 * source is ready for playback.
	 */
	public static interface OnPreparedListener
	{
		/**
		 * Called when the media file is ready for playback.
		 */
		void onPrepared();
	}

	public static interface OnSeekCompleteListener {
		void onSeekComplete();
	}

	public static interface OnServiceReadyListener {
		void onServiceReady();
	}

	/**
	 * Interface definition of a callback to be invoked when the
	 * video size is first known or updated
	 */
	public static interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(int width, int height);
	}
}
