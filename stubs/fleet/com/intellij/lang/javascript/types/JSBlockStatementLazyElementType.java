// Stand-in for the JavaScript plugin's class of the same name, which can't be had: the type of block
// statements.
package fleet.com.intellij.lang.javascript.types;

import fleet.com.intellij.psi.tree.IElementType;

public class JSBlockStatementLazyElementType extends IElementType {

  public JSBlockStatementLazyElementType(String debugName) {
    super(debugName);
  }
}
