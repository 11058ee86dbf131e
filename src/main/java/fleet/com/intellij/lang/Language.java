/*
 * A language named only by its id, which toString returns.
 */
package fleet.com.intellij.lang;

import org.jetbrains.annotations.NotNull;

public class Language {

  private final String myID;

  public Language(@NotNull String id) {
    myID = id;
  }

  @Override
  public String toString() {
    return myID;
  }
}
