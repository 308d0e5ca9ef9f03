/*
 * Singleton Handler2 whose class initializer builds ProtobufTagAnnotation values for tags 1
 * through 7, all with ConfigPolicy.DEFAULT. INSTANCE is created before the static block, since
 * static initializers run in textual order.
 */
package app.codec;

import android.support.v4.media.session.a_2;

import app.encoding.EventData;
import app.encoding.Handler2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ProtoFieldEncoderE implements Handler2 {
    public static final ProtoFieldEncoderE INSTANCE = new ProtoFieldEncoderE();

    static {
        // Each statement creates one annotation with the next tag from 1 to 7. It passes the
        // annotation with EncodeTag.class to v1_2.r, and the result goes to a_2.y.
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
    }

    @Override
    public final void encode(Object obj, Object event) {
        // a_2.w receives obj before the event is cast to EventData.
        a_2.w(obj);
        EventData eventData = (EventData) event;
        throw null;
    }
}
