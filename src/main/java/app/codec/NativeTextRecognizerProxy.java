/*
 * Client-side proxy for a remote recognizer service. newTextRecognizer marshals a wrapped object
 * and its options into a parcel and sends them as transaction 1. It turns the binder that comes
 * back into a TextRecognizer.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzp;

import app.dynamic.ObjectWrapper;
import app.proto.BaseProxy;

public final class NativeTextRecognizerProxy extends BaseProxy implements RemoteRecognizerService {
    public final TextRecognizer newTextRecognizer(ObjectWrapper objectWrapper, zzp options) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, objectWrapper);
        // A 1 ahead of the options marks a present parcelable, following the AIDL convention the
        // receiving side reads before it unparcels.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = transact(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        TextRecognizer textRecognizer = null;
        // A null binder in the reply leaves the result null, so callers must check for it.
        if (readStrongBinder != null) {
            // Prefer the local implementation when the binder lives in this process.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (queryLocalInterface instanceof TextRecognizer) {
                textRecognizer = (TextRecognizer) queryLocalInterface;
            } else {
                textRecognizer = new TextRecognizer(readStrongBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 4);
            }
        }
        // The reply is recycled only after its binder has been read out.
        reply.recycle();
        return textRecognizer;
    }

    public NativeTextRecognizerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
