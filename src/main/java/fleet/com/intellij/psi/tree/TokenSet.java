/*
 * Sets are made only by the static factories. Union and difference keep the left set's order, and
 * forAllMatching filters every IElementType registered so far.
 */
package fleet.com.intellij.psi.tree;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * An immutable set of element types, in the order they were given.
 */
public final class TokenSet {

  private final Set<IElementType> myTypes;

  private TokenSet(Collection<IElementType> types) {
    // Copying into a LinkedHashSet drops repeats and keeps first-seen order, so create(a, b, a)
    // holds a, b.
    myTypes = new LinkedHashSet<>(types);
  }

  public static TokenSet create(IElementType... types) {
    return new TokenSet(Arrays.asList(types));
  }

  public static TokenSet orSet(TokenSet... sets) {
    Set<IElementType> types = new LinkedHashSet<>();
    for (TokenSet set : sets) {
      types.addAll(set.myTypes);
    }
    return new TokenSet(types);
  }

  public static TokenSet andNot(TokenSet a, TokenSet b) {
    Set<IElementType> types = new LinkedHashSet<>(a.myTypes);
    types.removeAll(b.myTypes);
    return new TokenSet(types);
  }

  /**
   * Only the types created before this call are seen.
   */
  public static TokenSet forAllMatching(Predicate<IElementType> predicate) {
    // The registry is a copy-on-write list, so its stream sees a snapshot even while new types
    // register.
    return new TokenSet(IElementType.ourRegistry.stream().filter(predicate).toList());
  }

  public IElementType[] getTypes() {
    // Each call returns a new array, so changing it leaves the set as it is.
    return myTypes.toArray(new IElementType[0]);
  }

  public boolean contains(@Nullable IElementType type) {
    // Null is never contained.
    return type != null && myTypes.contains(type);
  }
}
