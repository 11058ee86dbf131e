/*
 * Configures the shared cached symbol collector for TypeScript. It supplies the TypeScript parser
 * and the JS IDENTIFIER token test. It also gives a filter that rejects block statements, package
 * statements and imports, and the declaration types reported as symbols.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.javascript.TxPsiParser
import fleet.com.intellij.lang.javascript.JSElementTypes
import fleet.com.intellij.lang.javascript.JSExtendedLanguagesTokenSetProvider
import fleet.com.intellij.lang.javascript.JSTokenTypes
import fleet.com.intellij.lang.typescript.TypeScriptStubElementTypes
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode

import java.nio.file.Path

class CachingTypescriptSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) : CachingCommonSymbolCollector(fileToAstCache) {

    override val language: Language = Language.typeScript
    override val parser: Parser = TxPsiParser().asParser()

    override fun nodeFilter(node: SyntaxNode): Boolean = !node.elementTypeIn(ignoredTypes)

    override fun matches(node: SyntaxNode): Boolean = node.elementTypeIn(matchedTypes)

    override fun isIdentifier(node: SyntaxNode): Boolean = node.type == JSTokenTypes.IDENTIFIER

    companion object {
        /**
         * The block-statement types are spread into the set with `*`. This lets them sit in one
         * TokenSet with the package and import statement types.
         */
        private val ignoredTypes = TokenSet.create(
            *JSExtendedLanguagesTokenSetProvider.BLOCK_STATEMENTS.types,
            JSElementTypes.PACKAGE_STATEMENT,
            JSElementTypes.IMPORT_STATEMENT
        )

        /**
         * Classes, functions, parameters, properties and fields are collected. Unlike the
         * local-resolve provider, plain variable declarations are not included.
         */
        private val matchedTypes: TokenSet = TokenSet.create(
            JSElementTypes.TYPESCRIPT_CLASS,
            JSElementTypes.TYPESCRIPT_FUNCTION,
            TypeScriptStubElementTypes.TYPESCRIPT_PARAMETER,
            JSElementTypes.PROPERTY,
            TypeScriptStubElementTypes.TYPESCRIPT_FIELD,
        )
    }
}
