/*
 * Writes to the Android log only messages whose level ordinal does not exceed currentLevel,
 * splitting long internal ones.
 */
package com.inmobi.commons.utils;

import android.util.Log;

public final class Logger {
  /**
   * The default NONE admits only NONE messages, which print nothing, so output stays off until
   * this is raised.
   */
  public static InternalLogLevel currentLevel = InternalLogLevel.NONE;

  public static void log(InternalLogLevel level, String tag, String log) {

    if (level.ordinal() <= currentLevel.ordinal()) {
      switch (level) {
        case NONE:
          break;
        case ERROR:
          // ERROR and DEBUG ignore the tag argument and use a fixed tag.
          Log.e("[InMobi]", log);
          break;
        case DEBUG:
          Log.d("[InMobi]", log);
          break;
        case INTERNAL:
          if (log.length() > 4000) {
            logChunked(tag, log);
          } else {
            Log.d(tag, log);
          }
          break;
      }
    }
  }

  private static void logChunked(String tag, String log) {

    // A 9000-character message is written as 4000, 4000 and 1000.
    while (log.length() > 4000) {
      Log.d(tag, log.substring(0, 4000));
      log = log.substring(4000);
    }
    Log.d(tag, log);
  }

  public enum InternalLogLevel {
    NONE /*ordinal = 0*/, ERROR, DEBUG, INTERNAL
  }
}
