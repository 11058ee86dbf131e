/*
 * Extends the TypeScript stub element types with alias names, an array of type-expression node
 * kinds, and token sets that group imports, type members, fields and class-like declarations.
 * Interface fields are implicitly static and final and are initialized in declaration order.
 */
package fleet.com.intellij.lang.typescript;

import fleet.com.intellij.lang.javascript.JSElementTypes;
import fleet.com.intellij.lang.javascript.flow.FlowJSElementTypes;
import fleet.com.intellij.psi.tree.IElementType;
import fleet.com.intellij.psi.tree.TokenSet;

public interface TypeScriptElementTypes extends TypeScriptStubElementTypes {

  //region aliases
  IElementType IMPORT_STATEMENT = TYPESCRIPT_IMPORT_STATEMENT;
  IElementType TSX_TAG_TYPE_ARGUMENTS_LIST = TSX_TAG_TYPE_ARGUMENT_LIST;

  /**
   * These aliases must stay above TYPES_ARRAY, which reads them by simple name; moving them below
   * it would be an illegal forward reference.
   */
  IElementType TYPE_OPERATOR_TYPE = TYPE_OPERATOR;
  IElementType NAMED_GENERIC_ARGUMENT_TYPE = NAMED_GENERIC_ARG;
  IElementType PARENTHESIZED_TYPE = PARENTHESIZED;
  //endregion

  IElementType[] TYPES_ARRAY = {
    FUNCTION_TYPE,
    OBJECT_TYPE,
    SINGLE_TYPE,
    ARRAY_TYPE,
    STRING_LITERAL_TYPE,
    NUMBER_LITERAL_TYPE,
    BOOLEAN_LITERAL_TYPE,
    TYPEOF_TYPE,
    TUPLE_TYPE,
    THIS_TYPE,
    TYPE_OPERATOR_TYPE,
    MAPPED_TYPE,
    INDEXED_ACCESS_TYPE,
    UNION_OR_INTERSECTION_TYPE,
    CONDITIONAL_TYPE,
    INFER_TYPE,
    TYPE_PREDICATE,
    NAMED_GENERIC_ARGUMENT_TYPE,
    CONST_TYPE,
    PARENTHESIZED_TYPE,
    AWAITED_TYPE
  };

  TokenSet CALLABLE_TYPE_MEMBERS = TokenSet.create(JSElementTypes.CALL_SIGNATURE, JSElementTypes.FUNCTION_SIGNATURE, FlowJSElementTypes.FLOW_FUNCTION_SIGNATURE);

  /**
   * Index and property signatures plus the callable member kinds, so CALLABLE_TYPE_MEMBERS has to
   * be declared above this set.
   */
  TokenSet TYPE_MEMBERS = TokenSet.orSet(
    TokenSet.create(INDEX_SIGNATURE, PROPERTY_SIGNATURE),
    CALLABLE_TYPE_MEMBERS
  );

  TokenSet TYPESCRIPT_IMPORTS = TokenSet.create(JSElementTypes.IMPORT_DECLARATION, IMPORT_STATEMENT);

  /**
   * Built from TYPES_ARRAY, so a kind added to the array joins this set too.
   */
  TokenSet TYPESCRIPT_TYPES = TokenSet.create(TYPES_ARRAY);

  TokenSet TYPESCRIPT_FIELDS = TokenSet.create(TYPESCRIPT_FIELD, TYPESCRIPT_ENUM_FIELD);

  TokenSet CLASS_LIKE_TYPES = TokenSet.create(JSElementTypes.TYPESCRIPT_ENUM, JSElementTypes.TYPESCRIPT_CLASS_EXPRESSION, JSElementTypes.TYPESCRIPT_CLASS, JSElementTypes.TYPESCRIPT_TYPE_ALIAS, JSElementTypes.TYPESCRIPT_INTERFACE);

}
