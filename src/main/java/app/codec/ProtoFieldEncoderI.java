/*
 * Singleton Handler2 whose class initializer builds ProtobufTagAnnotation values for tags 1 and 2
 * with ConfigPolicy.DEFAULT.
 */
package app.codec;

import android.support.v4.media.session.a_2;

import app.encoding.EventData;
import app.encoding.Handler2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ProtoFieldEncoderI implements Handler2 {
    public static final ProtoFieldEncoderI INSTANCE = new ProtoFieldEncoderI();

    static {
        // Each annotation is passed with EncodeTag.class to v1_2.r, and the result goes to a_2.y.
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(1, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(2, ConfigPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object event) {
        a_2.w(obj);
        EventData eventData = (EventData) event;
        throw null;
    }
}
