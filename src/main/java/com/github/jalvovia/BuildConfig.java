package com.github.jalvovia;

/**
 * Compile-time constants are inlined into the classes that read them, so changing one means
 * recompiling those classes.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.github.jalvovia";
  public static final String BUILD_TYPE = "release";
}
