/*
 * Holds EMPTY_INDEX, fixed at 0; the empty set and list built at class load are discarded.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public abstract class Defaults {
 public static final int EMPTY_INDEX;

 static {
  EMPTY_INDEX = 0;
  Collections.unmodifiableSet(new HashSet<>());
  Collections.unmodifiableList(new ArrayList<>());
 }
}
