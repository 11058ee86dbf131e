/*
 * getInstance builds a new provider on every call. Both indicator getters throw
 * UnsupportedOperationException, while the cancellation checks do nothing and return normally.
 */
package fleet.com.intellij.openapi.progress;

import org.jetbrains.annotations.Nullable;

public final class ProgressIndicatorProvider {
  public static ProgressIndicatorProvider getInstance() {
    return new ProgressIndicatorProvider();
  }

  public ProgressIndicator getProgressIndicator() {
    throw new UnsupportedOperationException();
  }
  void doCheckCanceled() {

  }

  public static @Nullable ProgressIndicator getGlobalProgressIndicator() {
    throw new UnsupportedOperationException();
  }

  public static void checkCanceled() {
  }
}
