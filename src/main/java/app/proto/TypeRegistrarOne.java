package app.proto;

import android.support.v4.media.session.a_2;
import app.encoder.EventData;
import app.encoder.Handler2;

public final class TypeRegistrarOne implements Handler2 {
  /**
   * Created before the static block below, since static initializers run in text order.
   */
  public static final TypeRegistrarOne INSTANCE = new TypeRegistrarOne();

  @Override
  public final void handle(Object obj, Object arg) {
    a_2.w(obj);
    // An arg that is not an EventData throws ClassCastException here, before the throw below.
    EventData eventData = (EventData) arg;

    // Always ends in a NullPointerException.
    throw null;
  }

  // Entries for tags 1 to 3, each with the default mode.
  static {
    a_2.y(a_2.m(Annotation.class, new EncodingEntry(1, Mode.DEFAULT)));
    a_2.y(a_2.m(Annotation.class, new EncodingEntry(2, Mode.DEFAULT)));
    a_2.y(a_2.m(Annotation.class, new EncodingEntry(3, Mode.DEFAULT)));
  }
}
