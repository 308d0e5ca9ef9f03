/*
 * Shared Handler2 singleton; loading the class builds Annotations for fields 1 and 2 with
 * PayWallLauncher.DEFAULT, each handed through a_2.m and a_2.y.
 */
package app.proto;

import android.support.v4.media.session.a_2;
import encoding.EventData;
import encoding.Handler2;

public final class ProtoRegistrar2B implements Handler2 {
  public static final ProtoRegistrar2B INSTANCE = new ProtoRegistrar2B();

  // Field numbers 1 and 2, each with the default encoding.
  static {
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(1, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(2, PayWallLauncher.DEFAULT)));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) {
      a_2.w(obj);
      // A second argument that is not an EventData fails here with ClassCastException.
      EventData eventData = (EventData) obj2;
      throw null;
  }
}
