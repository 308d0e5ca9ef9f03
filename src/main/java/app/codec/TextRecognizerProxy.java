/*
 * Client-side Binder proxy that asks a remote service for text recognizers. Both methods write the
 * context's binder into a parcel from createParcel, send it with transact under code 1 or 2, and
 * read a strong binder back from the reply. A null binder yields null. Otherwise a local interface
 * that is already a TextRecognizerBinderProxy is reused, and any other binder is wrapped in a new
 * TextRecognizerBinderProxy.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

import ipc.ProxyBase;

public final class TextRecognizerProxy extends ProxyBase implements TextRecognizerService {
    public TextRecognizerBinderProxy newTextRecognizer(wrapper.WrappedObject context) throws RemoteException {
        Parcel parcel = createParcel();
        ParcelUtils.writeBinder(parcel, context);
        Parcel reply = transact(parcel, 1);
        IBinder binder = reply.readStrongBinder();
        TextRecognizerBinderProxy result = null;
        if (binder == null) {
            result = null;
        } else {
            String descriptor = "com.google.mlkit.vision.text.aidls.ITextRecognizer";
            IInterface iface = binder.queryLocalInterface(descriptor);
            result = iface instanceof TextRecognizerBinderProxy
                ? (TextRecognizerBinderProxy) iface
                : new TextRecognizerBinderProxy(binder);
        }

        // Recycled only after readStrongBinder, because a parcel must not be read once it has been
        // recycled.
        reply.recycle();
        return result;
    }

    public TextRecognizerBinderProxy newTextRecognizerWithOptions(wrapper.WrappedObject context, zzvh options) throws RemoteException {
        Parcel parcel = createParcel();
        ParcelUtils.writeBinder(parcel, context);
        // The 1 marks the options parcelable as present ahead of its contents. Options must
        // therefore be non-null, or writeToParcel throws NullPointerException.
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        Parcel reply = transact(parcel, 2);
        IBinder binder = reply.readStrongBinder();
        TextRecognizerBinderProxy result = null;
        if (binder == null) {
            result = null;
        } else {
            String descriptor = "com.google.mlkit.vision.text.aidls.ITextRecognizer";
            IInterface iface = binder.queryLocalInterface(descriptor);
            result = iface instanceof TextRecognizerBinderProxy
                ? (TextRecognizerBinderProxy) iface
                : new TextRecognizerBinderProxy(binder);
        }

        reply.recycle();
        return result;
    }

    public TextRecognizerProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
