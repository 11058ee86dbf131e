/*
 * Adapts the shared cached local-resolve provider to Python by supplying the parser, the
 * identifier token test, the node types that open a scope and the node types treated as
 * declarations. The base class consults these overrides. The one behavioural addition is in
 * scopeFilter. When the identifier under the caret is part of a `self.`-qualified reference, any
 * function named `__init__` also passes the scope filter. This lets attribute references reach
 * assignments made inside that method.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.features.common.resolve.plus
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser
import ai.grazie.code.insight.psi.getTextAsStr

import fleet.com.intellij.psi.TokenType
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.findFirstChild
import fleet.com.jetbrains.python.PyElementTypes
import fleet.com.jetbrains.python.PyTokenTypes
import fleet.com.jetbrains.python.PythonPsiParser

class CachingPythonLocalResolveProvider<Path, Document>(
    languageProvider: LanguageProvider<Path>, documentProvider: DocumentProvider<Path, Document>, fileToAstCache: Map<Path, SyntaxNode>
) : CachingCommonLocalResolveProvider<Path, Document>(languageProvider, documentProvider, fileToAstCache) {

    override val language: Language = Language.python
    /**
     * A getter rather than a stored value, so every read builds a fresh PythonPsiParser wrapper.
     */
    override val parser: Parser get() = PythonPsiParser().asParser()

    override fun isIdentifier(node: SyntaxNode): Boolean = node.type == PyTokenTypes.IDENTIFIER

    override fun isScopeDefinition(node: SyntaxNode): Boolean = node.elementTypeIn(scopeDefinitionElementTypes)
    override fun matches(node: SyntaxNode): Boolean = node.elementTypeIn(matchNodeTypes)
    /**
     * The base result is kept and only widened. For example, with the caret on `x` in `self.x`, a
     * `def __init__` node passes even if the base filter rejected it.
     */
    override fun scopeFilter(node: SyntaxNode, currentScope: SyntaxNode, context: CachingCommonLocalResolveProvider.NodeFilterContext): Boolean =
        super.scopeFilter(node, currentScope, context) || (context.identifierUnderCaret.isReferenceToSelf() && node.isInitMethod())

    /**
     * Only the direct parent is checked. A missing parent, or a parent that is not a reference
     * expression, yields false. The text must begin with "self." including the dot, so a parent
     * whose text is just `self` is rejected.
     */
    private fun SyntaxNode.isReferenceToSelf(): Boolean = parent()?.takeIf { it.type == PyElementTypes.REFERENCE_EXPRESSION }?.getTextAsStr()?.startsWith("self.") ?: false
    private fun SyntaxNode.isInitMethod(): Boolean {
        // The name is taken from the first IDENTIFIER child, and it must equal `__init__` exactly.
        return type == PyElementTypes.FUNCTION_DECLARATION && findFirstChild(PyTokenTypes.IDENTIFIER)?.getTextAsStr() == "__init__"
    }

    companion object {
        /**
         * Function and class declarations, the dummy holder and every Python statement-list type
         * each count as a scope boundary.
         */
        private val scopeDefinitionElementTypes = setOf(
            PyElementTypes.FUNCTION_DECLARATION, PyElementTypes.CLASS_DECLARATION, TokenType.DUMMY_HOLDER
        ) + PyElementTypes.STATEMENT_LISTS

        /**
         * Declarations recognised here include parameters, class and function names, assignment
         * targets and walrus assignments.
         */
        private val matchNodeTypes = TokenSet.create(
            PyElementTypes.NAMED_PARAMETER,
            PyElementTypes.CLASS_DECLARATION,
            PyElementTypes.FUNCTION_DECLARATION,
            PyElementTypes.TARGET_EXPRESSION,
            PyElementTypes.ASSIGNMENT_EXPRESSION
        )
    }
}
