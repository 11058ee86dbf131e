// Stand-in for the JavaScript (with JSX) and TypeScript parsers, which can't be had:
// tree-sitter-javascript and tree-sitter-typescript parse, through the shared adapter in
// stubs/treesitter.
package fleet.com.intellij.javascript

import fleet.com.intellij.lang.javascript.JSElementTypes.*
import fleet.com.intellij.lang.javascript.JSTokenTypes
import fleet.com.intellij.lang.javascript.types.JSBlockStatementElementTypeFactory
import fleet.com.intellij.lang.typescript.TypeScriptStubElementTypes
import fleet.com.intellij.psi.TokenType

import org.treesitter.TreeSitterJavascript
import org.treesitter.TreeSitterTypescript

import treesitter.FLAT
import treesitter.TreeSitterPsiParser

/**
 * Keywords such as function or class are anonymous leaves that no key here names, so each becomes
 * a token of a type named after its text, not one of the JavaScript plugin's keyword token types.
 */
private val jsKinds = mapOf(
    "program" to TokenType.DUMMY_HOLDER,
    "function_declaration" to FUNCTION_DECLARATION,
    "generator_function_declaration" to FUNCTION_DECLARATION,
    "method_definition" to FUNCTION_DECLARATION,
    "function_expression" to FUNCTION_EXPRESSION,
    "arrow_function" to FUNCTION_EXPRESSION,
    "class_declaration" to CLASS,
    "class" to CLASS_EXPRESSION,
    "class_body" to FLAT,
    "formal_parameters>identifier" to FORMAL_PARAMETER,
    "formal_parameters>assignment_pattern" to FORMAL_PARAMETER,
    "pair" to PROPERTY,
    "field_definition" to PROPERTY,
    "variable_declarator" to VARIABLE,
    "statement_block" to JSBlockStatementElementTypeFactory.BLOCK_STATEMENT,
    "import_statement" to IMPORT_DECLARATION,
    "call_expression" to CALL_EXPRESSION,
    "member_expression" to REFERENCE_EXPRESSION,
    "member_expression.object>identifier" to REFERENCE_EXPRESSION,
    "identifier" to JSTokenTypes.IDENTIFIER,
    "property_identifier" to JSTokenTypes.IDENTIFIER,
    "shorthand_property_identifier" to JSTokenTypes.IDENTIFIER,
)

private val tsKinds = jsKinds + mapOf(
    "function_declaration" to TYPESCRIPT_FUNCTION,
    "method_definition" to TYPESCRIPT_FUNCTION,
    "class_declaration" to TYPESCRIPT_CLASS,
    "required_parameter" to TypeScriptStubElementTypes.TYPESCRIPT_PARAMETER,
    "optional_parameter" to TypeScriptStubElementTypes.TYPESCRIPT_PARAMETER,
    "public_field_definition" to TypeScriptStubElementTypes.TYPESCRIPT_FIELD,
    "type_identifier" to JSTokenTypes.IDENTIFIER,
)

/** The modifiers leading a method or field go into one ATTRIBUTE_LIST. */
private val modifiers = ATTRIBUTE_LIST to { kind: String ->
    kind in setOf("accessibility_modifier", "static", "async", "get", "set", "*", "readonly", "abstract", "override", "declare")
}

class JsxPsiParser : TreeSitterPsiParser(
    TreeSitterJavascript(), jsKinds, JSTokenTypes.WHITE_SPACE,
    mapOf("method_definition" to modifiers, "field_definition" to modifiers),
)

class TxPsiParser : TreeSitterPsiParser(
    TreeSitterTypescript(), tsKinds, JSTokenTypes.WHITE_SPACE,
    mapOf("method_definition" to modifiers, "public_field_definition" to modifiers),
)
