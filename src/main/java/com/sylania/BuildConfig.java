package com.sylania;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brightclass";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brightclass";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String API_END_POINT = "https://brightclass.example/api/";
  public static final String CHANNEL_ID = "channel-10";
  public static final String CHANNEL_NAME = "BrightClass";
}
