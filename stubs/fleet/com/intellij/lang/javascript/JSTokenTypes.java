// Stand-in for the JavaScript plugin's token types, which can't be had: the types this project and its stand-in parsers name.
package fleet.com.intellij.lang.javascript;

import fleet.com.intellij.psi.tree.IElementType;
import fleet.com.intellij.psi.tree.TokenSet;

public interface JSTokenTypes {

  IElementType IDENTIFIER = new IElementType("IDENTIFIER");
  IElementType WHITE_SPACE = new IElementType("WHITE_SPACE");
  IElementType DOT = new IElementType("DOT");
  IElementType SEMICOLON = new IElementType("SEMICOLON");
  IElementType LBRACE = new IElementType("LBRACE");
  IElementType RBRACE = new IElementType("RBRACE");
  IElementType LPAR = new IElementType("LPAR");
  IElementType RPAR = new IElementType("RPAR");
  IElementType COLON = new IElementType("COLON");
  IElementType COLON_COLON = new IElementType("COLON_COLON");
  IElementType ANY_IDENTIFIER = new IElementType("ANY_IDENTIFIER");
  IElementType LBRACKET = new IElementType("LBRACKET");
  IElementType RBRACKET = new IElementType("RBRACKET");
  IElementType DOT_DOT = new IElementType("DOT_DOT");
  IElementType DOT_DOT_DOT = new IElementType("DOT_DOT_DOT");
  IElementType IS_KEYWORD = new IElementType("IS_KEYWORD");
  IElementType AS_KEYWORD = new IElementType("AS_KEYWORD");
  IElementType IN_KEYWORD = new IElementType("IN_KEYWORD");

  /**
   * Empty here, so it matches no token, unlike the JavaScript plugin's set of assignment operator
   * tokens such as = and +=.
   */
  TokenSet ASSIGNMENT_OPERATIONS = TokenSet.create();
  TokenSet OPERATIONS = TokenSet.create(IS_KEYWORD, AS_KEYWORD, IN_KEYWORD);
}
