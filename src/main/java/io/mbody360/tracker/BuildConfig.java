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
  /** Fitbit Web API: the stand-in of stubs/io/mbody360/stub/fitbit on this machine. */
  public static final String FITBIT_API_URL = "http://127.0.0.1:8363/";
  /** Fitbit's browser sign-in page (OAuth 2, token in the redirect), served by the same stand-in. */
  public static final String FITBIT_AUTH_URL = "http://127.0.0.1:8363/oauth2/authorize";
  public static final String FITBIT_CLIENT_ID = "mbody360-tracker";
  /** The sign-in page redirects here; OnboardingActivity takes it in onNewIntent. */
  public static final String FITBIT_REDIRECT_URI = "mbody360tracker://fitbit";
}
