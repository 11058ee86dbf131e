/*
 * message ignores its key and parameters, always returning an empty string.
 */
package fleet.com.intellij.openapi.application;

import org.jetbrains.annotations.NotNull;

public class ApplicationBundle {

  public static String message(String key, Object @NotNull ... params) {
    return "";
  }
}
