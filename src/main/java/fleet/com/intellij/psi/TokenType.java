package fleet.com.intellij.psi;

import fleet.com.intellij.psi.tree.IElementType;

/**
 * Its field is built once when the interface loads and joins the IElementType registry.
 */
public interface TokenType {

  /**
   * The root of a text parsed on its own, outside a file.
   */
  IElementType DUMMY_HOLDER = new IElementType("DUMMY_HOLDER");
}
