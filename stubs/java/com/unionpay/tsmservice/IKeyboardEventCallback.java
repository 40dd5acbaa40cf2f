// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Event callback of the safety keyboard. */
public interface IKeyboardEventCallback extends IInterface {

    abstract class Stub extends Binder implements IKeyboardEventCallback {

        private static final String DESCRIPTOR = "com.unionpay.tsmservice.IKeyboardEventCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object behind the binder, or a proxy for a remote one; null for null. */
        public static IKeyboardEventCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IKeyboardEventCallback) {
                return (IKeyboardEventCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IKeyboardEventCallback {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
