/*
 * Wraps android.util.Log behind one static isDebug switch, which starts as true; when it is off,
 * every logging call returns without output. Single-argument overloads log under the fixed TAG,
 * and an empty or null message is replaced by a placeholder. stepStart and step share the
 * sStepReport timestamp to log elapsed milliseconds between consecutive calls.
 */
package cn.lanlarex.www.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

  private static boolean isDebug = true;

  private static final String TAG = "LanlaRexLogger";
  private static final String STEP_TAG = "JStepLog";
  private static final String EMPTY_MESSAGE = "An empty message!";
  private static long sStepReport;

  /**
   * Throwing here keeps the class usable only through its static methods, even via reflection.
   */
  private LogUtils() {
    throw new UnsupportedOperationException("cannot be instantiated");
  }

  public static boolean isDebug() {
    return isDebug;
  }

  public static void setIsDebug(boolean isDebug) {
    LogUtils.isDebug = isDebug;
  }

  public static void v(String tag, String message) {
    if (!isDebug) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      message = EMPTY_MESSAGE;
    }
    Log.v(tag, message);
  }

  public static void v(String message) {
    v(TAG, message);
  }

  public static void d(String tag, String message) {
    if (!isDebug) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      message = EMPTY_MESSAGE;
    }
    Log.d(tag, message);
  }

  public static void d(String message) {
    d(TAG, message);
  }

  public static void i(String tag, String message) {
    if (!isDebug) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      message = EMPTY_MESSAGE;
    }
    Log.i(tag, message);
  }

  public static void i(String message) {
    i(TAG, message);
  }

  public static void w(String tag, String message) {
    if (!isDebug) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      message = EMPTY_MESSAGE;
    }
    Log.w(tag, message);
  }

  public static void w(String message) {
    w(TAG, message);
  }

  public static void e(String tag, String message) {
    if (!isDebug) {
      return;
    }
    if (TextUtils.isEmpty(message)) {
      message = EMPTY_MESSAGE;
    }
    Log.e(tag, message);
  }

  public static void e(String message) {
    e(TAG, message);
  }

  public static void e(Throwable e) {
    e(TAG, e);
  }

  /**
   * A null throwable is skipped rather than logged.
   */
  public static void e(String tag, Throwable e) {
    if (!isDebug) {
      return;
    }
    if (null == e) {
      return;
    }
    Log.e(tag, e.getMessage(), e);
  }

  /**
   * Call this before step: sStepReport starts at 0, so a step without a prior stepStart reports
   * milliseconds since the epoch.
   */
  public static void stepStart(String pointTag) {
    e(STEP_TAG, "[Step Start] " + pointTag);
    sStepReport = System.currentTimeMillis();
  }

  /**
   * Each call resets the reference time, so stepStart at 1000 ms and step calls at 1250 and 1300
   * report durations 250 and 50. The timestamp still advances when isDebug is false, though
   * nothing is printed.
   */
  public static void step(String pointTag) {
    final long reportCurrent = System.currentTimeMillis();
    final long during = reportCurrent - sStepReport;
    e(STEP_TAG, "[Step During : " + during + "] " + pointTag);
    sStepReport = reportCurrent;
  }

}
