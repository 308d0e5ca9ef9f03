/*
 * Immutable labelled mode with shared ALWAYS and NEVER instances; toString returns the label, and
 * the public constructor allows other labels.
 */
package org.apache.commons.compress.archivers.zip;

public final class PolicyMode {
  public static final PolicyMode ALWAYS = new PolicyMode("always");
  public static final PolicyMode NEVER = new PolicyMode("never");
  public final String label;

  public PolicyMode(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return label;
  }
}
