package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Answer to createDownload: the download could not be created (vsid may be empty).
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnFileDownloadFailedListener extends IInterface {

	void onFailed(String vsid) throws RemoteException;

	public static abstract class Stub extends Binder implements OnFileDownloadFailedListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnFileDownloadFailedListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnFileDownloadFailedListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnFileDownloadFailedListener) {
				return (OnFileDownloadFailedListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
