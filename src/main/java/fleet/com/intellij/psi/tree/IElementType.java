package fleet.com.intellij.psi.tree;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The type of a syntax tree node or token. Every instance is registered when it is built, so
 * {@link TokenSet#forAllMatching} sees all the types created so far.
 */
public class IElementType {

  /**
   * Copy-on-write, so a type can be created while forAllMatching streams a snapshot. Entries are
   * never removed.
   */
  static final List<IElementType> ourRegistry = new CopyOnWriteArrayList<>();

  private final String myDebugName;

  public IElementType(@NotNull String debugName) {
    myDebugName = debugName;
    // Registered from the constructor, so every instance stays reachable as long as the class is
    // loaded.
    ourRegistry.add(this);
  }

  @Override
  public String toString() {
    return myDebugName;
  }
}
