/*
 * Gives the shared caching local-resolve provider its JavaScript rules: a JSX-capable parser,
 * IDENTIFIER tokens as names, a set of node types that open a scope and a set whose nodes count as
 * declarations. The provider is generic over path and document types. It passes the language
 * provider, the document provider and the cache of parsed trees straight to the base class.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.features.common.resolve.plus
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.javascript.JsxPsiParser
import fleet.com.intellij.lang.javascript.JSElementTypes
import fleet.com.intellij.lang.javascript.JSExtendedLanguagesTokenSetProvider
import fleet.com.intellij.lang.javascript.JSTokenTypes
import fleet.com.intellij.psi.TokenType
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode

class CachingJavascriptLocalResolveProvider<Path, Document>(
    languageProvider: LanguageProvider<Path>,
    documentProvider: DocumentProvider<Path, Document>,
    fileToAstCache: Map<Path, SyntaxNode>,
) : CachingCommonLocalResolveProvider<Path, Document>(languageProvider, documentProvider, fileToAstCache) {

    companion object {
        /**
         * Functions, block statements, classes and DUMMY_HOLDER nodes open a scope. The imported
         * plus joins the token sets and the extra types into one set that elementTypeIn can test.
         */
        private val scopeDefinitionElementTypes = JSElementTypes.FUNCTIONS + JSExtendedLanguagesTokenSetProvider.BLOCK_STATEMENTS + setOf(
            JSElementTypes.CLASS,
            TokenType.DUMMY_HOLDER
        )

        /**
         * Matchable declarations are classes, formal parameters, properties, every function type
         * and the BODY_VARIABLES types. CLASS and the function types are also scope types, so such
         * a node is both a declaration and a scope.
         */
        private val matchNodeTypes: TokenSet = TokenSet.create(
            JSElementTypes.CLASS,
            JSElementTypes.FORMAL_PARAMETER,
            JSElementTypes.PROPERTY,
        ) + JSElementTypes.FUNCTIONS + JSElementTypes.BODY_VARIABLES
    }

    override val language = Language.javaScript

    /**
     * One parser instance is built with the provider and returned on every read.
     */
    override val parser = JsxPsiParser().asParser()

    override fun isScopeDefinition(node: SyntaxNode) = node.elementTypeIn(scopeDefinitionElementTypes)

    override fun isIdentifier(node: SyntaxNode) = node.type == JSTokenTypes.IDENTIFIER

    override fun matches(node: SyntaxNode) = node.elementTypeIn(matchNodeTypes)
}
