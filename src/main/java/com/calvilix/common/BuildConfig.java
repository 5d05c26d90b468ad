package com.calvilix.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvilix.common";
  public static final String BUILD_TYPE = "release";
}
