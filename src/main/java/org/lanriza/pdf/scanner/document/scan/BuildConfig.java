package org.lanriza.pdf.scanner.document.scan;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "org.lanriza.pdf.scanner.document.scan";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 69;

  public static final String VERSION_NAME = "1.69";
}
