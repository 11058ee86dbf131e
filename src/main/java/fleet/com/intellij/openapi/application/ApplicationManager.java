/*
 * Returns the application held in a protected static field, null until something assigns it.
 */
package fleet.com.intellij.openapi.application;

public class ApplicationManager {

  protected static Application ourApplication;

  public static Application getApplication() {
    return ourApplication;
  }
}
