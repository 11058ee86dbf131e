// Stand-in for the Kotlin plugin's token types, which can't be had: the types this project and its stand-in parsers name.
package fleet.org.jetbrains.kotlin.lexer;

import fleet.com.intellij.psi.tree.IElementType;

public interface KtTokens {

  /**
   * Here WHITE_SPACE is its own type, not TokenType.WHITE_SPACE as in Kotlin.
   */
  IElementType IDENTIFIER = new IElementType("IDENTIFIER");
  IElementType WHITE_SPACE = new IElementType("WHITE_SPACE");
  IElementType PRIVATE_KEYWORD = new IElementType("PRIVATE_KEYWORD");
}
