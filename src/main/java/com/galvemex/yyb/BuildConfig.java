package com.galvemex.yyb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tmgp.online.ygbkm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ygbkm2";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "1.8.1";
  public static final boolean TEST_SERVER = false;
}
