// Stand-in for the Python plugin's token types, which can't be had: the types this project and its stand-in parsers name.
package fleet.com.jetbrains.python;

import fleet.com.intellij.psi.tree.IElementType;

public interface PyTokenTypes {

  IElementType IDENTIFIER = new IElementType("IDENTIFIER");
}
