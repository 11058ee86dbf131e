/*
 * Exposes a unit-test-mode flag and a service lookup that by default throws NotImplementedError.
 */
package fleet.com.intellij.openapi.application;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

public interface Application {

  default <T> T getService(@NotNull Class<T> serviceClass) {
    throw new NotImplementedError();
  }

  boolean isUnitTestMode();
}
