/*
 * Immutable pair of a long value and a boolean flag, both in public final fields.
 */
package org.apache.commons.compress.archivers.zip;

public final class LongFlagPair {
  public final long value;
  public final boolean flag;

  public LongFlagPair(long value, boolean flag) {
    this.value = value;
    this.flag = flag;
  }
}
