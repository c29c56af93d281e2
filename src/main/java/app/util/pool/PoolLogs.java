package app.util.pool;

/**
 * Logging hooks; none of them do anything.
 */
public final class PoolLogs {
  /**
   * The body is empty, so a call only evaluates its arguments and logs nothing.
   */
  public static void log(String message) {
  }

  public static void log(String message, Object arg1) {
  }

  public static void log(String message, Object arg1, Object arg2, Object arg3) {
  }

  public static void log() {
  }
}
