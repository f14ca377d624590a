package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A download has completed, by vsid.
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnFileDownloadFinishedListener extends IInterface {

	void onDownloadFinished(String vsid) throws RemoteException;

	public static abstract class Stub extends Binder implements OnFileDownloadFinishedListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnFileDownloadFinishedListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnFileDownloadFinishedListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnFileDownloadFinishedListener) {
				return (OnFileDownloadFinishedListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
