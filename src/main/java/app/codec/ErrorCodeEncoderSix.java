/*
 * Encodes a StorageEngine by adding its errorCode, a RecognizerType, to EventData under one
 * descriptor named errorCode that carries protobuf tag 1.
 */
package app.codec;

import java.io.IOException;
import java.util.HashMap;

import app.collections.MapUtils;
import app.encoding.EventData;
import app.encoding.FieldSpec;
import app.encoding.Handler2;

public final class ErrorCodeEncoderSix implements Handler2 {
   public static final FieldSpec errorCodeDescriptor;
   public static final ErrorCodeEncoderSix INSTANCE = new ErrorCodeEncoderSix();

   static {
      HashMap tags = com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2.r(EncodeTag.class, new ProtobufTagAnnotation(1, ConfigPolicy.DEFAULT));
      // Built once at class load and reused by every encode call.
      errorCodeDescriptor = new FieldSpec("errorCode", MapUtils.copyUnmodifiable(tags));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both casts throw ClassCastException for other types, and data.add may throw IOException.
      StorageEngine engine = (StorageEngine)value;
      EventData data = (EventData)context;
      RecognizerType errorCode = engine.errorCode;
      data.add(errorCodeDescriptor, errorCode);
   }
}
