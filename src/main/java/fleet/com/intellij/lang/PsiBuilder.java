package fleet.com.intellij.lang;

import fleet.com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lets a parser walk a lexer's tokens and mark the nodes of the tree. Whitespace and comments are
 * skipped and kept in the tree as leaves.
 */
public interface PsiBuilder {

  /**
   * Starts a node at the next token that is not skipped.
   */
  Marker mark();

  /**
   * Does nothing at the end of text.
   */
  void advanceLexer();

  /**
   * Null at the end of text; skipped tokens are never returned.
   */
  @Nullable
  IElementType getTokenType();

  /**
   * True exactly when getTokenType would return null.
   */
  boolean eof();

  interface Marker {

    /**
     * Ends the node after the last token advanced over.
     */
    void done(@NotNull IElementType type);
  }
}
