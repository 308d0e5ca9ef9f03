/*
 * Holds one shared Handler2 whose class initializer builds five protobuf tag annotations, numbered
 * 1 through 5 and all using ConfigPolicy.DEFAULT. Each one passes through v1_2.r with EncodeTag
 * and then to a_2.y; encode hands the entity to a_2.w.
 */
package app.codec;

import android.support.v4.media.session.a_2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import app.encoding.EventData;
import app.encoding.Handler2;

public final class EncoderConfig2 implements Handler2 {
    /**
     * Created before the static block runs, because static initializers execute in textual order.
     */
    public static final EncoderConfig2 INSTANCE = new EncoderConfig2();

    static {
        a_2.y(v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(1, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(2, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(3, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(4, ConfigPolicy.DEFAULT)));
        a_2.y(v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(5, ConfigPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object abstractEntity, Object metricsCollector) {
        a_2.w(abstractEntity);
        EventData transportBuilder = (EventData) metricsCollector;
        throw null;
    }
}
