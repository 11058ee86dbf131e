/*
 * Configures the shared cached symbol collector for Python by giving it the Python parser, the
 * identifier token and the node types that count as symbols. Nothing is excluded by the node
 * filter.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.python.PyElementTypes
import fleet.com.jetbrains.python.PyTokenTypes
import fleet.com.jetbrains.python.PythonPsiParser

import java.nio.file.Path

class CachingPythonSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) : CachingCommonSymbolCollector(fileToAstCache) {

    override val language: Language = Language.python
    override val parser: Parser = PythonPsiParser().asParser()

    /**
     * Accepts every node, so no Python subtree is rejected, unlike the Rust and TypeScript
     * collectors.
     */
    override fun nodeFilter(node: SyntaxNode): Boolean = true

    override fun matches(node: SyntaxNode): Boolean = node.elementTypeIn(matchedTypes)

    override fun isIdentifier(node: SyntaxNode): Boolean = node.type == PyTokenTypes.IDENTIFIER

    companion object {
        /**
         * Only class and function declarations are collected. Assignments and parameters are not
         * symbols here.
         */
        private val matchedTypes = TokenSet.create(
            PyElementTypes.CLASS_DECLARATION,
            PyElementTypes.FUNCTION_DECLARATION,
        )
    }
}
