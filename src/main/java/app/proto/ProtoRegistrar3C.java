/*
 * Shared Handler2 singleton; loading the class builds Annotations for fields 1, 2 and 3 with
 * PayWallLauncher.DEFAULT, each handed through a_2.m and a_2.y in ascending order.
 */
package app.proto;

import android.support.v4.media.session.a_2;
import encoding.EventData;
import encoding.Handler2;

public final class ProtoRegistrar3C implements Handler2 {
  /**
   * Created before the static block runs, because static initializers run in source order.
   */
  public static final ProtoRegistrar3C INSTANCE = new ProtoRegistrar3C();

  // Field numbers 1 to 3, each with the default encoding.
  static {
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(1, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(2, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(3, PayWallLauncher.DEFAULT)));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) {
      a_2.w(obj);
      // A non-EventData second argument fails here with ClassCastException.
      EventData eventData = (EventData) obj2;
      throw null;
  }
}
