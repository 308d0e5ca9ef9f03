/*
 * Singleton handler whose class loading creates FieldTag values 1 and 2 for RequestType, each with
 * the default DelayedClickRunnable encoding. Each passes through v1_2.r and a_2.y.
 */
package app.codec;

import android.support.v4.media.session.a_2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import yb.EventData;
import yb.Handler2;

public final class Registrar5 implements Handler2 {
    public static final Registrar5 INSTANCE = new Registrar5();

    static {
        Class<RequestType> type = RequestType.class;
        DelayedClickRunnable encoding = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type, new FieldTag(1, encoding)));
        Class<RequestType> type2 = RequestType.class;
        DelayedClickRunnable encoding2 = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type2, new FieldTag(2, encoding2)));
    }

    /**
     * a_2.w receives obj before event is cast to EventData.
     */
    @Override
    public final void handle(Object obj, Object event) {
        a_2.w(obj);
        EventData data = (EventData) event;
        throw null;
    }
}
