// Stand-in for the Rust parser, which can't be had: tree-sitter-rust parses, through the shared
// adapter in stubs/treesitter.
package org.rust.lang

import fleet.com.intellij.psi.TokenType

import org.rust.lang.core.psi.RsElementTypes.*
import org.treesitter.TSNode
import org.treesitter.TreeSitterRust

import treesitter.TreeSitterPsiParser

/**
 * Unlisted kinds get ad hoc types, unlike the plugin's parser.
 */
private val kinds = mapOf(
    "source_file" to TokenType.DUMMY_HOLDER,
    "struct_item" to STRUCT_ITEM,
    "trait_item" to TRAIT_ITEM,
    "function_item" to FUNCTION,
    "function_signature_item" to FUNCTION,
    "field_declaration" to NAMED_FIELD_DECL,
    "block" to BLOCK,
    "use_declaration" to USE_ITEM,
    "extern_crate_declaration" to EXTERN_CRATE_ITEM,
    "identifier" to IDENTIFIER,
    "type_identifier" to IDENTIFIER,
    "field_identifier" to IDENTIFIER,
)

class RustPsiParser : TreeSitterPsiParser(TreeSitterRust(), kinds) {

    /** A module without a body is a declaration of one in another file. */
    override fun typeOf(node: TSNode, parent: String?, field: String?) =
        if (node.type == "mod_item" && node.getChildByFieldName("body").isNull) MOD_DECL_ITEM else super.typeOf(node, parent, field)
}
