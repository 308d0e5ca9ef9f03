/*
 * Shared Handler2 singleton; loading the class builds Annotations for fields 1 through 5 with
 * PayWallLauncher.DEFAULT, each handed through a_2.m and a_2.y in ascending field order.
 */
package app.proto;

import android.support.v4.media.session.a_2;
import encoding.EventData;
import encoding.Handler2;

public final class ProtoRegistrar5B implements Handler2 {
  /**
   * Created before the static block runs, because static initializers run in source order, so it
   * exists before any of the five annotations is built.
   */
  public static final ProtoRegistrar5B INSTANCE = new ProtoRegistrar5B();

  // Field numbers 1 to 5, each with the default encoding.
  static {
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(1, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(2, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(3, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(4, PayWallLauncher.DEFAULT)));
    a_2.y(a_2.m(FieldAnnotation.class, new Annotation(5, PayWallLauncher.DEFAULT)));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) {
      a_2.w(obj);
      // A second argument that is not an EventData fails here with ClassCastException.
      EventData eventData = (EventData) obj2;
      throw null;
  }
}
