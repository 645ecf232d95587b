package com.jalretec.huabai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zxhc.jianhai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jianhai";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
  public static final String BASE_URL = "https://service.example/api/";
  public static final String ENVIRONMENT = "dev";
}
