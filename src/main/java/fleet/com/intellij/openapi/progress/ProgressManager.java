/*
 * Offers one shared instance; checkCanceled always reports false and getProgressIndicator returns
 * null, so callers never get an indicator.
 */
package fleet.com.intellij.openapi.progress;

public class ProgressManager {

  private static final ProgressManager INSTANCE = new ProgressManager();

  public static boolean checkCanceled() {
    // no error if canceled
    return false;
  }

  public ProgressIndicator getProgressIndicator() {
    return null;
  }

  public static ProgressManager getInstance() {
    return INSTANCE;
  }
}
