// Stand-in for the JavaScript plugin's TypeScript element types, which can't be had: the types this project and its stand-in parsers name.
package fleet.com.intellij.lang.typescript;

import fleet.com.intellij.psi.tree.IElementType;

public interface TypeScriptStubElementTypes {

  IElementType TYPESCRIPT_PARAMETER = new IElementType("TYPESCRIPT_PARAMETER");
  IElementType TYPESCRIPT_FIELD = new IElementType("TYPESCRIPT_FIELD");
  IElementType TYPESCRIPT_ENUM_FIELD = new IElementType("TYPESCRIPT_ENUM_FIELD");
  IElementType TYPESCRIPT_IMPORT_STATEMENT = new IElementType("TYPESCRIPT_IMPORT_STATEMENT");
  IElementType IMPLICIT_MODULE = new IElementType("IMPLICIT_MODULE");
  IElementType TSX_TAG_TYPE_ARGUMENT_LIST = new IElementType("TSX_TAG_TYPE_ARGUMENT_LIST");
  IElementType INDEX_SIGNATURE = new IElementType("INDEX_SIGNATURE");
  IElementType PROPERTY_SIGNATURE = new IElementType("PROPERTY_SIGNATURE");
  IElementType FUNCTION_TYPE = new IElementType("FUNCTION_TYPE");
  IElementType OBJECT_TYPE = new IElementType("OBJECT_TYPE");
  IElementType SINGLE_TYPE = new IElementType("SINGLE_TYPE");
  IElementType ARRAY_TYPE = new IElementType("ARRAY_TYPE");
  IElementType STRING_LITERAL_TYPE = new IElementType("STRING_LITERAL_TYPE");
  IElementType NUMBER_LITERAL_TYPE = new IElementType("NUMBER_LITERAL_TYPE");
  IElementType BOOLEAN_LITERAL_TYPE = new IElementType("BOOLEAN_LITERAL_TYPE");
  IElementType TYPEOF_TYPE = new IElementType("TYPEOF_TYPE");
  IElementType TUPLE_TYPE = new IElementType("TUPLE_TYPE");
  IElementType THIS_TYPE = new IElementType("THIS_TYPE");
  IElementType TYPE_OPERATOR = new IElementType("TYPE_OPERATOR");
  IElementType MAPPED_TYPE = new IElementType("MAPPED_TYPE");
  IElementType INDEXED_ACCESS_TYPE = new IElementType("INDEXED_ACCESS_TYPE");
  IElementType UNION_OR_INTERSECTION_TYPE = new IElementType("UNION_OR_INTERSECTION_TYPE");
  IElementType CONDITIONAL_TYPE = new IElementType("CONDITIONAL_TYPE");
  IElementType INFER_TYPE = new IElementType("INFER_TYPE");
  IElementType TYPE_PREDICATE = new IElementType("TYPE_PREDICATE");
  IElementType NAMED_GENERIC_ARG = new IElementType("NAMED_GENERIC_ARG");
  IElementType CONST_TYPE = new IElementType("CONST_TYPE");
  IElementType PARENTHESIZED = new IElementType("PARENTHESIZED");
  IElementType AWAITED_TYPE = new IElementType("AWAITED_TYPE");
}
