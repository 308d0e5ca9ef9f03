/*
 * Shared Handler2 singleton; loading the class builds an Annotation for field 1 using
 * PayWallLauncher.DEFAULT and hands it through a_2.m and a_2.y.
 */
package app.proto;

import android.support.v4.media.session.a_2;
import encoding.EventData;
import encoding.Handler2;

public final class ProtoRegistrar1A implements Handler2 {
  public static final ProtoRegistrar1A INSTANCE = new ProtoRegistrar1A();

  // Field number 1 with the default encoding.
  static {
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(1, PayWallLauncher.DEFAULT)));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) {
      a_2.w(obj);
      // A second argument that is not an EventData fails here with ClassCastException.
      EventData eventData = (EventData) obj2;
      throw null;
  }
}
