package com.calvilix.moment;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.calvilix.moment";
  public static final String BUILD_TYPE = "release";
}
