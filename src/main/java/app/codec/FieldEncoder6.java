/*
 * Holds the single shared FieldEncoder6, which EncoderRegistry registers for ProtoMessage150. On
 * first load it makes two a_2.y calls in order, for ExportDialogFragment kinds 1 then 2. Each
 * fragment is built with DelayedClickRunnable.DEFAULT and passed with RequestType.class through
 * v1_2.r.
 */
package app.codec;

import encoding.EncoderContext;
import encoding.Handler2;

public final class FieldEncoder6 implements Handler2 {
    public static final FieldEncoder6 INSTANCE = new FieldEncoder6();

    static {
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(2, DelayedClickRunnable.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        android.support.v4.media.session.a_2.w(object);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

}
