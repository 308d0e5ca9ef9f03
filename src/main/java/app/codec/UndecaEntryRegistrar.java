/*
 * A singleton Handler2 whose class initialisation makes eleven registration calls. Each call pairs
 * Type.class with an ExportDialogFragment built from one ordinal from 1 to 11 and
 * EventType.DEFAULT. accept then takes handler calls without returning normally.
 */
package app.codec;

import android.support.v4.media.session.a_2;
import app.encoder.EventData;
import app.encoder.Handler2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class UndecaEntryRegistrar implements Handler2 {
    public static final UndecaEntryRegistrar INSTANCE = new UndecaEntryRegistrar();

    static {
        final Class<Type> type = Type.class;
        final Class<Type> type2 = Type.class;
        final Class<Type> type3 = Type.class;
        final Class<Type> type4 = Type.class;
        final Class<Type> type5 = Type.class;
        final Class<Type> type6 = Type.class;
        final Class<Type> type7 = Type.class;
        final Class<Type> type8 = Type.class;
        final Class<Type> type9 = Type.class;
        final Class<Type> type10 = Type.class;
        final Class<Type> type11 = Type.class;
        // Static initialisers run in source order, so INSTANCE exists before any registration.
        // Every local holds the same Type.class, and only the ordinal changes from call to call.
        // For example, the seventh call wraps type7 with ExportDialogFragment(7, DEFAULT) in
        // v1_2.r and passes the result to a_2.y. Adding an entry means adding a local and a call
        // with the next ordinal, 12.
        EventType eventType = EventType.DEFAULT;
        a_2.y(v1_2.r(type, new ExportDialogFragment(1, eventType)));
        a_2.y(v1_2.r(type2, new ExportDialogFragment(2, eventType)));
        a_2.y(v1_2.r(type3, new ExportDialogFragment(3, eventType)));
        a_2.y(v1_2.r(type4, new ExportDialogFragment(4, eventType)));
        a_2.y(v1_2.r(type5, new ExportDialogFragment(5, eventType)));
        a_2.y(v1_2.r(type6, new ExportDialogFragment(6, eventType)));
        a_2.y(v1_2.r(type7, new ExportDialogFragment(7, eventType)));
        a_2.y(v1_2.r(type8, new ExportDialogFragment(8, eventType)));
        a_2.y(v1_2.r(type9, new ExportDialogFragment(9, eventType)));
        a_2.y(v1_2.r(type10, new ExportDialogFragment(10, eventType)));
        a_2.y(v1_2.r(type11, new ExportDialogFragment(11, eventType)));
    }

    /**
     * Hands obj to a_2.w and casts context to EventData, which fails with ClassCastException for
     * any other type. Then throw null raises NullPointerException, so no call returns normally.
     */
    @Override
    public final void accept(Object obj, Object context) {
        a_2.w(obj);
        EventData eventData = (EventData) context;
        throw null;
    }
}
