/*
 * Holds the single shared FieldEncoder4, registered for ProtoMessage103. On first load it passes
 * v1_2.r(RequestType.class, new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)) to a_2.y
 * once.
 */
package app.codec;

import encoding.EncoderContext;
import encoding.Handler2;

public final class FieldEncoder4 implements Handler2 {
    public static final FieldEncoder4 INSTANCE = new FieldEncoder4();

    static {
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(RequestType.class,
                new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        android.support.v4.media.session.a_2.w(object);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

}
