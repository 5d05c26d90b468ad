package com.calvilix.im;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvilix.im";
  public static final String BUILD_TYPE = "release";
}
