/*
 * Holds one element-type constant for conditional compile block statements, set to null.
 */
package fleet.com.intellij.lang.actionscript;

import fleet.com.intellij.psi.tree.IElementType;

public interface ActionScriptElementTypes {

  IElementType CONDITIONAL_COMPILE_BLOCK_STATEMENT = null;
}
