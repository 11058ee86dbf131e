// Stand-in for the Python plugin's element types, which can't be had: the types this project and its stand-in parsers name.
package fleet.com.jetbrains.python;

import fleet.com.intellij.psi.tree.IElementType;
import fleet.com.intellij.psi.tree.TokenSet;

public interface PyElementTypes {

  IElementType CLASS_DECLARATION = new IElementType("CLASS_DECLARATION");
  IElementType FUNCTION_DECLARATION = new IElementType("FUNCTION_DECLARATION");
  IElementType STATEMENT_LIST = new IElementType("STATEMENT_LIST");
  IElementType NAMED_PARAMETER = new IElementType("NAMED_PARAMETER");
  IElementType TARGET_EXPRESSION = new IElementType("TARGET_EXPRESSION");
  IElementType REFERENCE_EXPRESSION = new IElementType("REFERENCE_EXPRESSION");
  IElementType ASSIGNMENT_EXPRESSION = new IElementType("ASSIGNMENT_EXPRESSION");
  IElementType CALL_EXPRESSION = new IElementType("CALL_EXPRESSION");
  IElementType LAMBDA_EXPRESSION = new IElementType("LAMBDA_EXPRESSION");

  TokenSet STATEMENT_LISTS = TokenSet.create(STATEMENT_LIST);
}
