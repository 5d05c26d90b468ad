package com.calvilix.profile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.calvilix.profile";
  public static final String BUILD_TYPE = "release";
}
