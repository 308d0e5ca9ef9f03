/*
 * Stateless singleton Handler2 encoder whose class setup builds EncodeTag annotation maps for
 * protobuf tags 1 to 3.
 */
package app.codec;

import app.encoding.EventData;
import app.encoding.Handler2;

public final class ErrorCodeEncoderSeven implements Handler2 {
   public static final ErrorCodeEncoderSeven INSTANCE = new ErrorCodeEncoderSeven();

   static {
      // Each map uses ConfigPolicy.DEFAULT and goes to a_2.y without being kept in a field.
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(1, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(2, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(3, ConfigPolicy.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      android.support.v4.media.session.a_2.w(value);
      // A context that is not an EventData fails here with ClassCastException, after a_2.w has
      // run.
      EventData data = (EventData)context;
      throw null;
   }
}
