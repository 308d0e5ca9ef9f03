/*
 * Holds the single shared FieldEncoder8, which EncoderRegistry registers for ProtoMessage194. On
 * first load it makes three a_2.y calls, for ExportDialogFragment kinds 1, 2 and 3. Each fragment
 * is built with DelayedClickRunnable.DEFAULT and passed with RequestType.class through v1_2.r.
 */
package app.codec;

import encoding.EncoderContext;
import encoding.Handler2;

public final class FieldEncoder8 implements Handler2 {
    public static final FieldEncoder8 INSTANCE = new FieldEncoder8();

    static {
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(2, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(3, DelayedClickRunnable.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // a_2.w receives the message before the context cast, so it runs whatever type context
        // has.
        android.support.v4.media.session.a_2.w(object);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

}
