package app.proto;

import android.support.v4.media.session.a_2;
import app.encoder.EventData;
import app.encoder.Handler2;

public final class TypeRegistrarSeven implements Handler2 {
  /**
   * Created before the static block runs.
   */
  public static final TypeRegistrarSeven INSTANCE = new TypeRegistrarSeven();

  @Override
  public final void handle(Object obj, Object arg) {
    a_2.w(obj);
    // A non-EventData arg throws ClassCastException here first.
    EventData eventData = (EventData) arg;

    // Always ends in a NullPointerException.
    throw null;
  }

  // Entry for tag 1 with the default mode.
  static {
    a_2.y(a_2.m(Annotation.class, new EncodingEntry(1, Mode.DEFAULT)));
  }
}
