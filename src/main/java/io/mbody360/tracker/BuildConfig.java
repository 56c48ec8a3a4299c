package io.mbody360.tracker;

/** Build settings, written by hand in the form that the Android build generates. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "io.mbody360.tracker";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean FULLSCREEN_SPLASH_LOGO = false;
  public static final boolean IS_DFH_BUILD = false;
}
