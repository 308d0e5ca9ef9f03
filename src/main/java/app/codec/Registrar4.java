/*
 * Singleton handler whose class loading builds six FieldTag values for RequestType, numbered 1 to
 * 6, each with the default DelayedClickRunnable encoding. Each tag is passed through v1_2.r and
 * then a_2.y. INSTANCE is assigned before this block runs, since static initializers run in
 * textual order.
 */
package app.codec;

import android.support.v4.media.session.a_2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import yb.EventData;
import yb.Handler2;

public final class Registrar4 implements Handler2 {
    public static final Registrar4 INSTANCE = new Registrar4();

    static {
        // The groups differ only in their tag number, which rises by one from 1 to 6.
        Class<RequestType> type = RequestType.class;
        DelayedClickRunnable encoding = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type, new FieldTag(1, encoding)));
        Class<RequestType> type2 = RequestType.class;
        DelayedClickRunnable encoding2 = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type2, new FieldTag(2, encoding2)));
        Class<RequestType> type3 = RequestType.class;
        DelayedClickRunnable encoding3 = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type3, new FieldTag(3, encoding3)));
        Class<RequestType> type4 = RequestType.class;
        DelayedClickRunnable encoding4 = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type4, new FieldTag(4, encoding4)));
        Class<RequestType> type5 = RequestType.class;
        DelayedClickRunnable encoding5 = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type5, new FieldTag(5, encoding5)));
        Class<RequestType> type6 = RequestType.class;
        DelayedClickRunnable encoding6 = DelayedClickRunnable.DEFAULT;
        a_2.y(v1_2.r(type6, new FieldTag(6, encoding6)));
    }

    /**
     * Calls a_2.w on obj, then casts event to EventData; a different event type throws
     * ClassCastException.
     */
    @Override
    public final void handle(Object obj, Object event) {
        a_2.w(obj);
        EventData data = (EventData) event;
        throw null;
    }
}
