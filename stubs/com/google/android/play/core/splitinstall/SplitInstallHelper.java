// Stand-in for Play Core's SplitInstallHelper, which the registry doesn't serve: there are no split
// APKs off the Play Store, so it loads the library with System.loadLibrary and logs the attempt.
package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.util.Log;

public class SplitInstallHelper {
  private static final String TAG = "SplitInstallHelper";

  public static void loadLibrary(Context context, String libraryName) {
    Log.i(TAG, "loading " + libraryName);
    System.loadLibrary(libraryName);
  }
}
