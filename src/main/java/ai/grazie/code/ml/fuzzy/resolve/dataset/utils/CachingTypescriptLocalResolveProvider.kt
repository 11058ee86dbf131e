/*
 * Adapts the shared cached local-resolve provider to TypeScript by supplying the parser, the
 * identifier token test, scope-opening node types and declaration node types. There is no
 * scopeFilter override, so the base filtering applies unchanged. This differs from the Python
 * provider, which adds the `__init__` case.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.features.common.resolve.plus
import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.javascript.TxPsiParser
import fleet.com.intellij.lang.javascript.JSElementTypes
import fleet.com.intellij.lang.javascript.JSExtendedLanguagesTokenSetProvider
import fleet.com.intellij.lang.javascript.JSTokenTypes
import fleet.com.intellij.lang.typescript.TypeScriptStubElementTypes
import fleet.com.intellij.psi.TokenType
import fleet.com.jetbrains.lang.syntax.SyntaxNode

class CachingTypescriptLocalResolveProvider<Path, Document>(
    languageProvider: LanguageProvider<Path>, documentProvider: DocumentProvider<Path, Document>, fileToAstCache: Map<Path, SyntaxNode>
) : CachingCommonLocalResolveProvider<Path, Document>(languageProvider, documentProvider, fileToAstCache) {

    override val language: Language = Language.typeScript
    /**
     * Stored once at construction, so the same parser wrapper is reused on every read.
     */
    override val parser: Parser = TxPsiParser().asParser()

    override fun isIdentifier(node: SyntaxNode): Boolean = node.type == JSTokenTypes.IDENTIFIER

    override fun isScopeDefinition(node: SyntaxNode): Boolean = node.elementTypeIn(scopeDefinitionElementTypes)
    override fun matches(node: SyntaxNode): Boolean = node.elementTypeIn(matchNodeTypes)

    companion object {
        // TypeScript functions and classes, the dummy holder and every block-statement type each
        // count as a scope boundary.
        private val scopeDefinitionElementTypes =
            setOf(JSElementTypes.TYPESCRIPT_FUNCTION, JSElementTypes.TYPESCRIPT_CLASS, TokenType.DUMMY_HOLDER) +
                    JSExtendedLanguagesTokenSetProvider.BLOCK_STATEMENTS

        // Declarations are the variable types in BODY_VARIABLES, plus classes, parameters, object
        // properties and functions.
        private val matchNodeTypes = JSElementTypes.BODY_VARIABLES + setOf(JSElementTypes.TYPESCRIPT_CLASS,
            TypeScriptStubElementTypes.TYPESCRIPT_PARAMETER,
            JSElementTypes.PROPERTY,
            JSElementTypes.TYPESCRIPT_FUNCTION)
    }
}
