/*
 * Singleton Handler2 whose static initializer builds three entries, numbered 1 to 3. Each entry is
 * a new ExportDialogFragment with DelayedClickRunnable.DEFAULT, paired with RequestType.class
 * through v1_2.r and passed to a_2.y without being stored. Encode hands its value to a_2.w.
 */
package app.codec;

import encoding.EventData;
import encoding.Handler2;

public final class ThreeDescriptorEncoderA implements Handler2 {
    public static final ThreeDescriptorEncoderA INSTANCE;

    @Override
    public void encode(Object value, Object output) {
        android.support.v4.media.session.a_2.w(value);
        EventData context = (EventData) output;
        throw null;
    }

    static {
        INSTANCE = new ThreeDescriptorEncoderA();
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                RequestType.class,
                new ExportDialogFragment(1, DelayedClickRunnable.DEFAULT)
        ));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                RequestType.class,
                new ExportDialogFragment(2, DelayedClickRunnable.DEFAULT)
        ));
        android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(
                RequestType.class,
                new ExportDialogFragment(3, DelayedClickRunnable.DEFAULT)
        ));
    }
}
