package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Buffering percent of the stream being played (raw mode).
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnBufferingUpdateListener extends IInterface {

	void onBufferingUpdate(int percent) throws RemoteException;

	public static abstract class Stub extends Binder implements OnBufferingUpdateListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnBufferingUpdateListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnBufferingUpdateListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnBufferingUpdateListener) {
				return (OnBufferingUpdateListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
