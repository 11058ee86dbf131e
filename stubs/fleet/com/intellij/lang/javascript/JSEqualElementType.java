// Stand-in for the JavaScript plugin's class of the same name, which can't be had: the type of the
// equal-sign tokens; the stand-in parsers make none.
package fleet.com.intellij.lang.javascript;

import fleet.com.intellij.psi.tree.IElementType;

public class JSEqualElementType extends IElementType {

  public JSEqualElementType(String debugName) {
    super(debugName);
  }
}
