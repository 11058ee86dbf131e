// Stand-in for the Java syntax library's element types, which can't be had: the types this project and its stand-in parsers name.
package com.intellij.java.syntax.element;

import fleet.com.intellij.psi.tree.IElementType;

public interface JavaSyntaxElementType {

  IElementType CLASS = new IElementType("CLASS");
  IElementType METHOD = new IElementType("METHOD");
  IElementType FIELD = new IElementType("FIELD");
  IElementType MODIFIER_LIST = new IElementType("MODIFIER_LIST");
  IElementType CODE_BLOCK = new IElementType("CODE_BLOCK");
  IElementType PACKAGE_STATEMENT = new IElementType("PACKAGE_STATEMENT");
  IElementType IMPORT_LIST = new IElementType("IMPORT_LIST");
  IElementType METHOD_CALL_EXPRESSION = new IElementType("METHOD_CALL_EXPRESSION");
  IElementType REFERENCE_EXPRESSION = new IElementType("REFERENCE_EXPRESSION");
}
