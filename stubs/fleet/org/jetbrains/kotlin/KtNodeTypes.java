// Stand-in for the Kotlin plugin's node types, which can't be had: the types this project and its stand-in parsers name.
package fleet.org.jetbrains.kotlin;

import fleet.com.intellij.psi.tree.IElementType;

/**
 * Only a few of the Kotlin plugin's node types are defined.
 */
public interface KtNodeTypes {

  IElementType CLASS = new IElementType("CLASS");
  IElementType OBJECT_DECLARATION = new IElementType("OBJECT_DECLARATION");
  IElementType CLASS_BODY = new IElementType("CLASS_BODY");
  IElementType PRIMARY_CONSTRUCTOR = new IElementType("PRIMARY_CONSTRUCTOR");
  IElementType VALUE_PARAMETER = new IElementType("VALUE_PARAMETER");
  IElementType FUN = new IElementType("FUN");
  IElementType SECONDARY_CONSTRUCTOR = new IElementType("SECONDARY_CONSTRUCTOR");
  IElementType BLOCK = new IElementType("BLOCK");
  IElementType PROPERTY = new IElementType("PROPERTY");
  IElementType MODIFIER_LIST = new IElementType("MODIFIER_LIST");
  IElementType ANNOTATION_ENTRY = new IElementType("ANNOTATION_ENTRY");
  IElementType PACKAGE_DIRECTIVE = new IElementType("PACKAGE_DIRECTIVE");
  IElementType IMPORT_LIST = new IElementType("IMPORT_LIST");
  IElementType CALL_EXPRESSION = new IElementType("CALL_EXPRESSION");
  IElementType DOT_QUALIFIED_EXPRESSION = new IElementType("DOT_QUALIFIED_EXPRESSION");
}
