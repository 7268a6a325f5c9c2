package com.selnetor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selnetor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2030002032;
  public static final String VERSION_NAME = "3.3.0";
  public static final String BASE_URL = "https://api.walkapp.example/v3/graphql";
  public static final String BASE_WSS_URL = "wss://api.walkapp.example/v3/graphql";
}
