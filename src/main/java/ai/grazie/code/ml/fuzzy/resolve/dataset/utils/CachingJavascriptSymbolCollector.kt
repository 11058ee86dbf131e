/*
 * Adapts the shared caching symbol collector to JavaScript, with the same JSX-capable parser and
 * IDENTIFIER rule as the local-resolve provider. matches accepts class expressions, functions,
 * classes, formal parameters and properties. nodeFilter rejects block statements, package
 * statements and import statements. Unlike the Java and Kotlin collectors, it makes no check for a
 * private modifier.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.javascript.JsxPsiParser
import fleet.com.intellij.lang.javascript.JSElementTypes
import fleet.com.intellij.lang.javascript.JSExtendedLanguagesTokenSetProvider
import fleet.com.intellij.lang.javascript.JSTokenTypes
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode

import java.nio.file.Path

class CachingJavascriptSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) : CachingCommonSymbolCollector(fileToAstCache) {

    companion object {
        /**
         * Spreading the types arrays flattens the block statement set and the single types into
         * one TokenSet, so a single elementTypeIn call tests them all.
         */
        private val ignoredTypes = TokenSet.create(
            *JSExtendedLanguagesTokenSetProvider.BLOCK_STATEMENTS.types,
            JSElementTypes.PACKAGE_STATEMENT,
            JSElementTypes.IMPORT_STATEMENT,
        )

        private val matchedTypes = TokenSet.create(
            *JSElementTypes.CLASS_EXPRESSIONS.types,
            *JSElementTypes.FUNCTIONS.types,
            JSElementTypes.CLASS,
            JSElementTypes.FORMAL_PARAMETER,
            JSElementTypes.PROPERTY,
        )
    }

    override val language = Language.javaScript
    override val parser = JsxPsiParser().asParser()

    override fun isIdentifier(node: SyntaxNode) = node.type == JSTokenTypes.IDENTIFIER
    override fun matches(node: SyntaxNode) = node.elementTypeIn(matchedTypes)
    /**
     * Only the node type decides here; a node is kept unless its type is in ignoredTypes.
     */
    override fun nodeFilter(node: SyntaxNode) = !node.elementTypeIn(ignoredTypes)
}
