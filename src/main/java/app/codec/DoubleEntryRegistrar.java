/*
 * A singleton Handler2 whose class initialisation makes two registration calls, each passing
 * Type.class and an ExportDialogFragment built from ordinal 1 or 2 with EventType.DEFAULT.
 */
package app.codec;

import android.support.v4.media.session.a_2;
import app.encoder.EventData;
import app.encoder.Handler2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class DoubleEntryRegistrar implements Handler2 {
    public static final DoubleEntryRegistrar INSTANCE = new DoubleEntryRegistrar();

    static {
        final Class<Type> type = Type.class;
        final Class<Type> type2 = Type.class;
        EventType eventType = EventType.DEFAULT;
        a_2.y(v1_2.r(type, new ExportDialogFragment(1, eventType)));
        a_2.y(v1_2.r(type2, new ExportDialogFragment(2, eventType)));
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
