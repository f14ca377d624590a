package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Download progress of one file (percent 0..100), by vsid.
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnFileDownloadProgressListener extends IInterface {

	void onProgress(String vsid, int progress) throws RemoteException;

	public static abstract class Stub extends Binder implements OnFileDownloadProgressListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnFileDownloadProgressListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnFileDownloadProgressListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnFileDownloadProgressListener) {
				return (OnFileDownloadProgressListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
