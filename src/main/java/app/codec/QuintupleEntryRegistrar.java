/*
 * A singleton Handler2 whose class initialisation makes five registration calls, each pairing
 * Type.class with an ExportDialogFragment for ordinals 1 to 5 and EventType.DEFAULT.
 */
package app.codec;

import android.support.v4.media.session.a_2;
import app.encoder.EventData;
import app.encoder.Handler2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class QuintupleEntryRegistrar implements Handler2 {
    public static final QuintupleEntryRegistrar INSTANCE = new QuintupleEntryRegistrar();

    static {
        final Class<Type> type = Type.class;
        final Class<Type> type2 = Type.class;
        final Class<Type> type3 = Type.class;
        final Class<Type> type4 = Type.class;
        final Class<Type> type5 = Type.class;
        // Static initialisers run in source order, so INSTANCE exists before these calls. Each
        // call wraps one Type.class local and the matching ordinal in v1_2.r, then passes the
        // result to a_2.y.
        EventType eventType = EventType.DEFAULT;
        a_2.y(v1_2.r(type, new ExportDialogFragment(1, eventType)));
        a_2.y(v1_2.r(type2, new ExportDialogFragment(2, eventType)));
        a_2.y(v1_2.r(type3, new ExportDialogFragment(3, eventType)));
        a_2.y(v1_2.r(type4, new ExportDialogFragment(4, eventType)));
        a_2.y(v1_2.r(type5, new ExportDialogFragment(5, eventType)));
    }

    /**
     * Hands obj to a_2.w and casts context to EventData, then throw null raises
     * NullPointerException, so no call returns normally.
     */
    @Override
    public final void accept(Object obj, Object context) {
        a_2.w(obj);
        EventData eventData = (EventData) context;
        throw null;
    }
}
