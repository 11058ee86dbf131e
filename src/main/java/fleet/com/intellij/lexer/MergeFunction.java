package fleet.com.intellij.lexer;

import fleet.com.intellij.psi.tree.IElementType;

/**
 * Lets an outer lexer fold following base tokens into the current one, reporting a single
 * resulting type.
 */
public interface MergeFunction {
  /**
   * Merge token with the following ones if necessary and return resulting token type
   *
   * @param type token type to merge with the following tokens
   * @param originalLexer base lexer in its state before the token type has been returned, should not be affected during the method
   * @return resulting token type to set as current in outer lexer
   */
  IElementType merge(IElementType type, Lexer originalLexer);
}
