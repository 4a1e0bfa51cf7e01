package com.jalretia.chats;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.jalretia.chats";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "Chats";

  public static final int VERSION_CODE = 683;

  public static final String VERSION_NAME = "1.0.0_release";

  public static final String VARIANT = "PRODUCTION";
}
