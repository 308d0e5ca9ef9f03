/*
 * Holds the single shared FieldEncoder7, which EncoderRegistry registers for ProtoMessage26. On
 * first load it makes five a_2.y calls, one for each ExportDialogFragment kind from 1 to 5. Each
 * fragment is built with DelayedClickRunnable.DEFAULT and passed with RequestType.class through
 * v1_2.r.
 */
package app.codec;

import encoding.EncoderContext;
import encoding.Handler2;

public final class FieldEncoder7 implements Handler2 {
    public static final FieldEncoder7 INSTANCE = new FieldEncoder7();

    static {
        // Java runs this block once, after INSTANCE is assigned, and other threads that touch the
        // class wait until all five calls have finished.
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(2, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(3, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(4, DelayedClickRunnable.DEFAULT)));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(5, DelayedClickRunnable.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // The message goes to a_2.w before context is cast, so a_2.w sees it even when context is
        // not an EncoderContext.
        android.support.v4.media.session.a_2.w(object);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

}
