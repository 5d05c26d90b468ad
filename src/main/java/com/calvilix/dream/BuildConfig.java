package com.calvilix.dream;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.calvilix.dream";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
