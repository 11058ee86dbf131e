// Stand-in for the Rust plugin's element types, which can't be had: the types this project and its stand-in parsers name.
package org.rust.lang.core.psi;

import fleet.com.intellij.psi.tree.IElementType;

/**
 * Only a small subset of the plugin's types.
 */
public interface RsElementTypes {

  IElementType STRUCT_ITEM = new IElementType("STRUCT_ITEM");
  IElementType TRAIT_ITEM = new IElementType("TRAIT_ITEM");
  IElementType MOD_DECL_ITEM = new IElementType("MOD_DECL_ITEM");
  IElementType FUNCTION = new IElementType("FUNCTION");
  IElementType NAMED_FIELD_DECL = new IElementType("NAMED_FIELD_DECL");
  IElementType BLOCK = new IElementType("BLOCK");
  IElementType USE_ITEM = new IElementType("USE_ITEM");
  IElementType EXTERN_CRATE_ITEM = new IElementType("EXTERN_CRATE_ITEM");
  IElementType IDENTIFIER = new IElementType("IDENTIFIER");
}
