package com.gallavik.hcrzzrr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.gzcc.jsscmn.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivoadVivoPro";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "1.0.5";
  // Field from flavor: vivoad
  public static final String FLAVOR_AD = "vivoad";
  // Field from flavor: vivo
  public static final String FLAVOR_PROMO = "vivo";
  // Field from flavor: pro
  public static final String FLAVOR_VERSION = "pro";
}
