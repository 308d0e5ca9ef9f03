/*
 * Singleton Handler2 whose class initializer builds ProtobufTagAnnotation values for tags 1
 * through 12, all with ConfigPolicy.DEFAULT. INSTANCE is created before the static block runs,
 * because static initializers run in textual order.
 */
package app.codec;

import android.support.v4.media.session.a_2;

import app.encoding.EventData;
import app.encoding.Handler2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ProtoFieldEncoderA implements Handler2 {
    /**
     * The shared instance that callers use instead of constructing new encoders.
     */
    public static final ProtoFieldEncoderA INSTANCE = new ProtoFieldEncoderA();

    static {
        // Each statement creates one annotation with the next tag number, in order from 1 to 12.
        // It passes the annotation with EncodeTag.class to v1_2.r, and the result goes to a_2.y.
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(1, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(2, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(3, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(4, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(5, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(6, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(7, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(8, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(9, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(10, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(11, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class,
                new ProtobufTagAnnotation(12, ConfigPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object event) {
        // a_2.w receives obj before the event is cast. An event that is not EventData then fails
        // with ClassCastException.
        a_2.w(obj);
        EventData eventData = (EventData) event;
        throw null;
    }
}
