// Stand-in for the Kotlin parser, which can't be had: tree-sitter-kotlin parses, through the shared
// adapter in stubs/treesitter.
package fleet.org.jetbrains.kotlin

import fleet.com.intellij.psi.TokenType
import fleet.org.jetbrains.kotlin.KtNodeTypes.*
import fleet.org.jetbrains.kotlin.lexer.KtTokens

import org.treesitter.TSNode
import org.treesitter.TreeSitterKotlin

import treesitter.FLAT
import treesitter.TreeSitterPsiParser

/**
 * Only private gets its keyword type; other keywords, such as public or fun, become tokens of a
 * type named after their text, unlike the Kotlin lexer, which gives each keyword its own type in
 * KtTokens.
 */
private val kinds = mapOf(
    "source_file" to TokenType.DUMMY_HOLDER,
    "class_declaration" to CLASS,
    "object_declaration" to OBJECT_DECLARATION,
    "companion_object" to OBJECT_DECLARATION,
    "class_body" to CLASS_BODY,
    "primary_constructor" to PRIMARY_CONSTRUCTOR,
    "class_parameter" to VALUE_PARAMETER,
    "parameter" to VALUE_PARAMETER,
    "function_declaration" to FUN,
    "secondary_constructor" to SECONDARY_CONSTRUCTOR,
    "function_body" to BLOCK,
    "property_declaration" to PROPERTY,
    "variable_declaration" to FLAT,
    "modifiers" to MODIFIER_LIST,
    "annotation" to ANNOTATION_ENTRY,
    "package_header" to PACKAGE_DIRECTIVE,
    "import_list" to IMPORT_LIST,
    "call_expression" to CALL_EXPRESSION,
    "navigation_expression" to DOT_QUALIFIED_EXPRESSION,
    "navigation_suffix" to FLAT,
    "simple_identifier" to KtTokens.IDENTIFIER,
    "type_identifier" to KtTokens.IDENTIFIER,
    "'private'" to KtTokens.PRIVATE_KEYWORD,
)

class KotlinPsiParser : TreeSitterPsiParser(TreeSitterKotlin(), kinds, KtTokens.WHITE_SPACE) {

    override fun typeOf(node: TSNode, parent: String?, field: String?) =
        if (parent == "modifiers" && node.type.endsWith("_modifier")) FLAT else super.typeOf(node, parent, field)

    /**
     * A call on a qualified name is turned round: `a.b.c(x)` gives
     * DOT_QUALIFIED_EXPRESSION(a.b, `.`, CALL_EXPRESSION(c, (x))).
     */
    override fun replay(node: TSNode, parent: String?, field: String?) {
        if (node.type != "call_expression" || node.getChild(0).type != "navigation_expression") {
            return super.replay(node, parent, field)
        }
        val callee = node.getChild(0)
        val suffix = callee.getChild(callee.childCount - 1)
        val qualified = mark(node)
        replayChildren(callee, until = callee.childCount - 1)
        replayChildren(suffix, until = suffix.childCount - 1)
        val call = mark(suffix.getChild(suffix.childCount - 1))
        replayChildren(suffix, from = suffix.childCount - 1)
        replayChildren(node, from = 1)
        done(call, CALL_EXPRESSION, node)
        done(qualified, DOT_QUALIFIED_EXPRESSION, node)
    }
}
