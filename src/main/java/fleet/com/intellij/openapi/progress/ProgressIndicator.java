package fleet.com.intellij.openapi.progress;

import org.jetbrains.annotations.Nullable;

public interface ProgressIndicator {

  void start();

  void stop();

  boolean isRunning();


  void cancel();

  /**
   * True once cancel has been called on this indicator.
   */
  boolean isCanceled();

  void setText(String text);

  String getText();

  void setText2(String text);

  String getText2();

  double getFraction();

  void setFraction(double fraction);


  /**
   * Calls must be paired, each popState matching the most recent pushState.
   */
  void pushState();

  void popState();


  /**
   * Deprecated; both default bodies do nothing, so implementations need not override them.
   */
  @Deprecated
  default void startNonCancelableSection() {}

  @Deprecated
  default void finishNonCancelableSection() {}

  boolean isModal();

  void setModalityProgress(@Nullable ProgressIndicator modalityProgress);

  boolean isIndeterminate();

  void setIndeterminate(boolean indeterminate);

  /**
   * @return <code>true</code> if relevant UI (e.g. modal dialog or window) been shown
   * in the case when no such it does not make sense to cancel progress by <code>Esc</code> hotkey
   */
  boolean isPopupWasShown();

  /**
   * @return <code>true</code> if there is some UI rendered for tracking progress,
   * it may make sense to cancel progress by could been shown
   * in the case when no such it does not make sense to cancel progress by <code>Esc</code> hotkey
   */
  boolean isShowing();
}
