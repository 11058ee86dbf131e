package fleet.com.intellij.lexer;

import fleet.com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splits a text into tokens that cover every character once, in order.
 */
public interface Lexer {

  /**
   * Starts over at the first token of buf, which getTokenType then describes.
   */
  void start(@NotNull CharSequence buf);

  /**
   * Null once the text is used up.
   */
  @Nullable
  IElementType getTokenType();

  /**
   * Offsets of the current token in characters, the end exclusive.
   */
  int getTokenStart();

  int getTokenEnd();

  void advance();
}
