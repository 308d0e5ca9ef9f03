/*
 * Receives Custom Tabs callback transactions over Binder and relays them to the a_2 callback.
 * onTransact checks the interface token, then reads each code's arguments from the parcel in the
 * order the sender wrote them. For every code except 7, it posts a runnable to a main-looper
 * Handler, so the callback runs on the main thread rather than on the binder thread that delivered
 * the call. Code 7 is answered inline because its result bundle must go into the reply.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.appcompat.widget.t0_2;

import app.proto.na_2;

import app.customtabs.a_2;

/**
 * Stub for callback functionality.
 *
 * */

public final class CustomTabsCallbackStub extends Binder
        implements b.a_2 {
    /**
     * May be null. Each case checks it before posting, so with no callback the arguments are still
     * read, the event is dropped, and the transaction still reports success.
     */
    public final a_2 callback;
    public final Handler handler;

    public CustomTabsCallbackStub(a_2 callback) {
        this.callback = callback;
        // Registering the descriptor lets queryLocalInterface return this object directly to
        // callers in the same process.
        attachInterface(this, b.a_2.r0);
        // Bound to the main looper, so every posted runnable runs there whichever binder thread
        // posted it.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        // Codes 1 through 16777215 form the user transaction range. enforceInterface throws
        // SecurityException when the caller's token differs from the descriptor, so such calls
        // never reach the switch.
        if (code >= 1 && code <= 16777215) {
            in.enforceInterface(b.a_2.r0);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, in which the caller asks which interface
        // this is. The descriptor string is the whole reply.
        if (code == 1598968902) {
            out.writeString(b.a_2.r0);
            return true;
        }

        Handler handler;
        a_2 callback;

        handler = this.handler;
        callback = this.callback;
        switch (code) {
            default:
                // Codes not handled below fall through to Binder's default handling.
                return super.onTransact(code, in, out, flags);

            case 2: {
                int a2 = in.readInt();
                Bundle bundle2 = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new t0_2(this, a2, bundle2, 8));
                }
                return true;
            }

            case 3: {
                String str1 = in.readString();
                Bundle bundle = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new CallbackRunnable(this, str1, bundle, 0));
                }
                return true;
            }

            case 4: {
                Bundle box4 = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new r1.b_2(this, box4, /*arg 2*/ false, 5));
                }
                // Among the posting cases, only codes 4 and 5 write a no-exception header into the
                // reply.
                out.writeNoException();
                return true;
            }

            case 5: {
                String str = in.readString();
                Bundle bundle = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new CallbackRunnable(this, str, bundle, 1));
                }
                out.writeNoException();
                return true;
            }


            case 6: {  // Case 6
                final int a1 = in.readInt();
                final Uri a1_u = (Uri) na_2.a(in, Uri.CREATOR);
                // The flag travels as an int, and any nonzero value reads as true.
                final boolean a3 = (in.readInt() != 0);
                final Bundle a1_x = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new UriCallRunnable(this, a1, a1_u, a3, a1_x));
                }
                return true;
            }

            case 7: { // Case 7
                final String str = in.readString();
                final Bundle bundle = (Bundle) na_2.a(in, Bundle.CREATOR);
                // Runs synchronously on the binder thread, because the result must be in the reply
                // before onTransact returns. A null callback gives a null result.
                final Bundle bundled = (callback != null ? callback.b(bundle, str) : null);
                out.writeNoException();
                if (bundled != null) {
                    // Uses the usual nullable-parcelable layout: 1 followed by the bundle, or 0
                    // alone.
                    out.writeInt(1);
                    bundled.writeToParcel(out, 1);
                } else {
                    out.writeInt(0);
                }
                return true;
            }

            case 8: {
                int a2 = in.readInt();
                int a3 = in.readInt();
                Bundle bundle2 = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new o4.b_2(this, a2, a3, bundle2));
                }
                return true;
            }

            case 9: {
                Bundle bundle = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    // Codes 9, 11 and 12 all post a DelayedCall and differ only by kind: 9 uses 1,
                    // 11 uses 3, and 12 uses 0.
                    handler.post(new DelayedCall(this, bundle, 1));
                }
                return true;
            }

            case 10: {
                // All five ints must be read in order so the bundle that follows them is read from
                // the right position.
                int a2 = in.readInt();
                int a3 = in.readInt();
                int a4 = in.readInt();
                int a5 = in.readInt();
                int a6 = in.readInt();
                Bundle bundle6 = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new DelayedCall(this, a2, a3, a4, a5, a6, bundle6));
                }
                return true;
            }

            case 11: {
                Bundle bundle = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new DelayedCall(this, bundle, 3));
                }
                return true;
            }

            case 12: {
                Bundle bundle = (Bundle) na_2.a(in, Bundle.CREATOR);
                if (callback == null) {

                } else {
                    handler.post(new DelayedCall(this, bundle, 0));
                }
                return true;
            }

        }
    }
}
