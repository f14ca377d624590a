package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told by the service when its file list changed; rootPath names the cache root.
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnFileListChangedListener extends IInterface {

	void onChanged(String rootPath) throws RemoteException;

	public static abstract class Stub extends Binder implements OnFileListChangedListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnFileListChangedListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnFileListChangedListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnFileListChangedListener) {
				return (OnFileListChangedListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
