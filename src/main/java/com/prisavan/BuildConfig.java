package com.prisavan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prisavan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.5";
  public static final String BASE_URL = System.getProperty("BASE_URL", "https://api.rides.example:5000/graphql");
  public static final String REST_BASE_URL = System.getProperty("REST_BASE_URL", "https://api.rides.example");
}
