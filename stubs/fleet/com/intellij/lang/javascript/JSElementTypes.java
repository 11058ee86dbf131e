// Stand-in for the JavaScript plugin's element types, which can't be had: the types this project and its stand-in parsers name.
package fleet.com.intellij.lang.javascript;

import fleet.com.intellij.psi.tree.IElementType;
import fleet.com.intellij.psi.tree.TokenSet;

public interface JSElementTypes {

  IElementType CLASS = new IElementType("CLASS");
  IElementType CLASS_EXPRESSION = new IElementType("CLASS_EXPRESSION");
  IElementType FUNCTION_DECLARATION = new IElementType("FUNCTION_DECLARATION");
  IElementType FUNCTION_EXPRESSION = new IElementType("FUNCTION_EXPRESSION");
  IElementType TYPESCRIPT_FUNCTION = new IElementType("TYPESCRIPT_FUNCTION");
  IElementType TYPESCRIPT_CLASS = new IElementType("TYPESCRIPT_CLASS");
  IElementType FORMAL_PARAMETER = new IElementType("FORMAL_PARAMETER");
  IElementType PROPERTY = new IElementType("PROPERTY");
  IElementType VARIABLE = new IElementType("VARIABLE");
  IElementType CALL_EXPRESSION = new IElementType("CALL_EXPRESSION");
  IElementType REFERENCE_EXPRESSION = new IElementType("REFERENCE_EXPRESSION");
  IElementType ATTRIBUTE_LIST = new IElementType("ATTRIBUTE_LIST");
  IElementType IMPORT_DECLARATION = new IElementType("IMPORT_DECLARATION");
  IElementType IMPORT_STATEMENT = new IElementType("IMPORT_STATEMENT");
  IElementType PACKAGE_STATEMENT = new IElementType("PACKAGE_STATEMENT");
  IElementType ARGUMENT_LIST = new IElementType("ARGUMENT_LIST");
  IElementType E4X_FILTER_QUERY_ARGUMENT_LIST = new IElementType("E4X_FILTER_QUERY_ARGUMENT_LIST");
  IElementType EXPORT_DECLARATION = new IElementType("EXPORT_DECLARATION");
  IElementType EXPORT_DEFAULT_ASSIGNMENT = new IElementType("EXPORT_DEFAULT_ASSIGNMENT");
  IElementType CALL_SIGNATURE = new IElementType("CALL_SIGNATURE");
  IElementType FUNCTION_SIGNATURE = new IElementType("FUNCTION_SIGNATURE");
  IElementType TYPESCRIPT_MODULE = new IElementType("TYPESCRIPT_MODULE");
  IElementType TYPESCRIPT_ENUM = new IElementType("TYPESCRIPT_ENUM");
  IElementType TYPESCRIPT_CLASS_EXPRESSION = new IElementType("TYPESCRIPT_CLASS_EXPRESSION");
  IElementType TYPESCRIPT_TYPE_ALIAS = new IElementType("TYPESCRIPT_TYPE_ALIAS");
  IElementType TYPESCRIPT_INTERFACE = new IElementType("TYPESCRIPT_INTERFACE");

  TokenSet FUNCTIONS = TokenSet.create(FUNCTION_DECLARATION, FUNCTION_EXPRESSION, TYPESCRIPT_FUNCTION);
  TokenSet CLASS_EXPRESSIONS = TokenSet.create(CLASS_EXPRESSION);
  TokenSet BODY_VARIABLES = TokenSet.create(VARIABLE);
}
