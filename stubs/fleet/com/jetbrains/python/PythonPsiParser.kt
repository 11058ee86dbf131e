// Stand-in for the Python parser, which can't be had: tree-sitter-python parses, through the shared
// adapter in stubs/treesitter.
package fleet.com.jetbrains.python

import fleet.com.intellij.psi.TokenType
import fleet.com.jetbrains.python.PyElementTypes.*

import org.treesitter.TreeSitterPython

import treesitter.FLAT
import treesitter.TreeSitterPsiParser

/**
 * Here `a, b = f()` has one TARGET_EXPRESSION over `a, b`, where the Python plugin gives a tuple
 * of two targets.
 */
private val kinds = mapOf(
    "module" to TokenType.DUMMY_HOLDER,
    "class_definition" to CLASS_DECLARATION,
    "function_definition" to FUNCTION_DECLARATION,
    "decorated_definition" to FLAT,
    "block" to STATEMENT_LIST,
    "parameters>identifier" to NAMED_PARAMETER,
    "lambda_parameters>identifier" to NAMED_PARAMETER,
    "default_parameter" to NAMED_PARAMETER,
    "typed_parameter" to NAMED_PARAMETER,
    "typed_default_parameter" to NAMED_PARAMETER,
    "assignment.left" to TARGET_EXPRESSION,
    "attribute" to REFERENCE_EXPRESSION,
    "attribute.object>identifier" to REFERENCE_EXPRESSION,
    "named_expression" to ASSIGNMENT_EXPRESSION,
    "call" to CALL_EXPRESSION,
    "lambda" to LAMBDA_EXPRESSION,
    "identifier" to PyTokenTypes.IDENTIFIER,
)

class PythonPsiParser : TreeSitterPsiParser(TreeSitterPython(), kinds)
