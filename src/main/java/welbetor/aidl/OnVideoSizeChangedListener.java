package welbetor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The size of the video being played became known or changed.
 * Written by hand in the form aidl generates, for in-process use only.
 */
public interface OnVideoSizeChangedListener extends IInterface {

	void onVideoSizeChanged(int width, int height) throws RemoteException;

	public static abstract class Stub extends Binder implements OnVideoSizeChangedListener {
		private static final String DESCRIPTOR = "welbetor.aidl.OnVideoSizeChangedListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Only a binder living in this process can be wrapped: its local object is returned, null
		 * otherwise.
		 */
		public static OnVideoSizeChangedListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof OnVideoSizeChangedListener) {
				return (OnVideoSizeChangedListener) iin;
			}
			return null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
