/*
 * Adapts the shared caching symbol collector to Kotlin in the same way as the Java collector.
 * matches picks classes, object declarations, functions, secondary constructors and properties.
 * nodeFilter rejects package directives, import lists and blocks, and any node whose first
 * modifier list holds the private keyword.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.findFirstChild
import fleet.org.jetbrains.kotlin.KotlinPsiParser
import fleet.org.jetbrains.kotlin.KtNodeTypes
import fleet.org.jetbrains.kotlin.lexer.KtTokens

import java.nio.file.Path

class CachingKotlinSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) : CachingCommonSymbolCollector(fileToAstCache) {

    companion object {
        /**
         * Node types that nodeFilter rejects regardless of modifiers. BLOCK is Kotlin's braced
         * body node.
         */
        private val ignoredTypes = TokenSet.create(
            KtNodeTypes.PACKAGE_DIRECTIVE,
            KtNodeTypes.IMPORT_LIST,
            KtNodeTypes.BLOCK,
        )

        private val matchedTypes = TokenSet.create(
            KtNodeTypes.CLASS,
            KtNodeTypes.OBJECT_DECLARATION,
            KtNodeTypes.FUN,
            KtNodeTypes.SECONDARY_CONSTRUCTOR,
            KtNodeTypes.PROPERTY,
        )
    }

    override val language = Language.kotlin
    override val parser = KotlinPsiParser().asParser()

    override fun isIdentifier(node: SyntaxNode) = node.type == KtTokens.IDENTIFIER
    override fun matches(node: SyntaxNode) = node.elementTypeIn(matchedTypes)

    override fun nodeFilter(node: SyntaxNode): Boolean {
        return when {
            node.elementTypeIn(ignoredTypes) -> false
            // `private fun f()` has a MODIFIER_LIST with PRIVATE_KEYWORD and gives false.
            // `internal fun f()`, or a function with no modifiers, gives true, since only the
            // private keyword is checked.
            node.findFirstChild(KtNodeTypes.MODIFIER_LIST)?.findFirstChild(KtTokens.PRIVATE_KEYWORD) != null -> false
            else -> true
        }
    }
}
