/*
 * Configures the shared cached symbol collector for Rust. It supplies the Rust parser, the
 * IDENTIFIER token test, a set of node types that the node filter rejects and the item types
 * reported as symbols. The base class decides how these hooks are combined.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.insight.psi.fleet.asParser

import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode

import java.nio.file.Path

import org.rust.lang.RustPsiParser
import org.rust.lang.core.psi.RsElementTypes

class CachingRustSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) : CachingCommonSymbolCollector(fileToAstCache) {

    override val language = Language.rust
    override val parser: Parser = RustPsiParser().asParser()

    /**
     * Returns false for extern crate items, use items and blocks, and true for every other node
     * type.
     */
    override fun nodeFilter(node: SyntaxNode): Boolean = !node.elementTypeIn(ignoredTypes)

    override fun matches(node: SyntaxNode): Boolean = node.elementTypeIn(matchedTypes)

    override fun isIdentifier(node: SyntaxNode): Boolean = node.type == RsElementTypes.IDENTIFIER

    companion object {
        private val ignoredTypes = TokenSet.create(
            RsElementTypes.EXTERN_CRATE_ITEM,
            RsElementTypes.USE_ITEM,
            RsElementTypes.BLOCK
        )

        /**
         * Structs, traits, module declarations, functions and named struct fields count as
         * symbols. Enums, constants and type aliases are not in this set.
         */
        private val matchedTypes = TokenSet.create(
            RsElementTypes.STRUCT_ITEM,
            RsElementTypes.TRAIT_ITEM,
            RsElementTypes.MOD_DECL_ITEM,
            RsElementTypes.FUNCTION,
            RsElementTypes.NAMED_FIELD_DECL
        )
    }
}
