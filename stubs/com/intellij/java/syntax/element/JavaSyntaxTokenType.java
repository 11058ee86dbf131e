// Stand-in for the Java syntax library's token types, which can't be had: the types this project and its stand-in parsers name.
package com.intellij.java.syntax.element;

import fleet.com.intellij.psi.tree.IElementType;

public interface JavaSyntaxTokenType {

  IElementType IDENTIFIER = new IElementType("IDENTIFIER");
  IElementType PRIVATE_KEYWORD = new IElementType("PRIVATE_KEYWORD");
  IElementType DOT = new IElementType("DOT");
  IElementType WHITE_SPACE = new IElementType("WHITE_SPACE");
}
