/*
 * Builds the user-agent string, a fixed name and version joined by a slash.
 */
package unnamed;

public final class UserAgent {
  public static String userAgentString() {
    return "okhttp" + '/' + "3.9.1";
  }
}
