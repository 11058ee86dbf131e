// Stand-in for the JavaScript plugin's Flow element types, which can't be had: the types this project and its stand-in parsers name.
package fleet.com.intellij.lang.javascript.flow;

import fleet.com.intellij.psi.tree.IElementType;

public interface FlowJSElementTypes {

  IElementType FLOW_MODULE = new IElementType("FLOW_MODULE");
  IElementType DECLARE_EXPORT_DECLARATION = new IElementType("DECLARE_EXPORT_DECLARATION");
  IElementType FLOW_FUNCTION_SIGNATURE = new IElementType("FLOW_FUNCTION_SIGNATURE");
}
