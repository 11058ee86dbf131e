package fleet.com.intellij.lexer;

import fleet.com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * Iterator for tokens used for {@link RestartableLexer#start(CharSequence, int, int, int, TokenIterator)}.
 */
@ApiStatus.Experimental
public interface TokenIterator {
  /**
   * Valid indexes run from zero to getTokenCount() minus one.
   */
  int getStartOffset(int idx);

  int getEndOffset(int idx);

  @NotNull
  IElementType getType(int idx);

  /**
   * Lexer state recorded for the token at idx.
   */
  int getState(int idx);

  /**
   * Zero means there is no earlier token to resume from.
   */
  int getTokenCount();

  /**
   * Index of token that was provided to {@link RestartableLexer#start(CharSequence, int, int, int, TokenIterator)} method as {@code tokenIndex}
   */
  int initialTokenIndex();
}
