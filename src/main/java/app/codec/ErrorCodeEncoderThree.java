/*
 * Stateless singleton Handler2 encoder whose class setup builds EncodeTag annotation maps for
 * protobuf tags 1 to 11, the widest tag range among these encoders.
 */
package app.codec;

import app.encoding.EventData;
import app.encoding.Handler2;

public final class ErrorCodeEncoderThree implements Handler2 {
   /**
    * The only instance created here; with no instance fields it can be shared across callers.
    */
   public static final ErrorCodeEncoderThree INSTANCE = new ErrorCodeEncoderThree();

   static {
      // Tags start at 1 and rise by one per line through 11, so exactly one map is built per tag
      // number.
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(1, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(2, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(3, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(4, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(5, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(6, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(7, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(8, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(9, ConfigPolicy.DEFAULT)));
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(10, ConfigPolicy.DEFAULT)));
      // Every map, this last one included, uses ConfigPolicy.DEFAULT and goes to a_2.y without
      // being stored.
      android.support.v4.media.session.a_2.y(com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(11, ConfigPolicy.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // value reaches a_2.w before the context is cast, so that call runs whatever the context is.
      android.support.v4.media.session.a_2.w(value);
      // A context that is not an EventData fails here with ClassCastException.
      EventData data = (EventData)context;
      throw null;
   }
}
