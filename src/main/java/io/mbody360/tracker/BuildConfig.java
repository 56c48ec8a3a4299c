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
  /** The app's backend: the stand-in of stubs/io/mbody360/stub/server on this machine. */
  public static final String API_BASE_URL = "http://127.0.0.1:8360/api/";
  /** YouTube Data API: the stand-in of stubs/io/mbody360/stub/youtube on this machine. */
  public static final String YOUTUBE_API_URL = "http://127.0.0.1:8361/youtube/v3/";
  /** Vimeo API: the stand-in of stubs/io/mbody360/stub/vimeo on this machine. */
  public static final String VIMEO_API_URL = "http://127.0.0.1:8362/";
}
