/*
 * Gives the shared caching local-resolve provider its Kotlin rules. Blocks, functions, classes,
 * object declarations and DUMMY_HOLDER nodes open scopes. Properties, value parameters, classes,
 * functions and object declarations count as declarations. Classes, functions and object
 * declarations are in both sets, so such a node is a declaration and also opens a scope of its
 * own.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.psi.TokenType
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.org.jetbrains.kotlin.KotlinPsiParser
import fleet.org.jetbrains.kotlin.KtNodeTypes
import fleet.org.jetbrains.kotlin.lexer.KtTokens

class CachingKotlinLocalResolveProvider<Path, Document>(
    languageProvider: LanguageProvider<Path>,
    documentProvider: DocumentProvider<Path, Document>,
    fileToAstCache: Map<Path, SyntaxNode>,
) : CachingCommonLocalResolveProvider<Path, Document>(languageProvider, documentProvider, fileToAstCache) {

    companion object {
        private val scopeDefinitionElementTypes = TokenSet.create(
            KtNodeTypes.BLOCK,
            KtNodeTypes.FUN,
            KtNodeTypes.CLASS,
            KtNodeTypes.OBJECT_DECLARATION,
            TokenType.DUMMY_HOLDER,
        )

        private val matchNodeTypes = TokenSet.create(
            KtNodeTypes.PROPERTY,
            KtNodeTypes.VALUE_PARAMETER,
            KtNodeTypes.CLASS,
            KtNodeTypes.FUN,
            KtNodeTypes.OBJECT_DECLARATION,
        )
    }

    override val language = Language.kotlin
    /**
     * As a getter, this builds a new KotlinPsiParser wrapper on every read. The other providers in
     * these files each store one parser instance instead.
     */
    override val parser get() = KotlinPsiParser().asParser()

    override fun isIdentifier(node: SyntaxNode) = node.type == KtTokens.IDENTIFIER
    override fun isScopeDefinition(node: SyntaxNode) = node.elementTypeIn(scopeDefinitionElementTypes)
    override fun matches(node: SyntaxNode) = node.elementTypeIn(matchNodeTypes)
}
