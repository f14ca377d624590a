package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Answer to createDownload: the download was created under this vsid.
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnFileDownloadCreatedListener extends IInterface {

	void onCreated(String vsid) throws RemoteException;

	public static abstract class Stub extends Binder implements OnFileDownloadCreatedListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnFileDownloadCreatedListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnFileDownloadCreatedListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnFileDownloadCreatedListener) {
				return (OnFileDownloadCreatedListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
