package io.mbody360.tracker.api.entities.login;

/** Answer of the version check: the lowest app version code the backend still serves. */
public class AppVersion {
  public int minVersionCode;
}
