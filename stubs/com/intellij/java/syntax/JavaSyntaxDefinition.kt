// Stand-in for the Java syntax library, which can't be had: tree-sitter-java parses, through the
// shared adapter in stubs/treesitter. The lexer and the parse share one tree: one text at a time.
package com.intellij.java.syntax

import com.intellij.java.syntax.element.JavaSyntaxElementType.*
import com.intellij.java.syntax.element.JavaSyntaxTokenType

import fleet.com.intellij.lang.Language
import fleet.com.intellij.lang.PsiBuilder
import fleet.com.intellij.lexer.Lexer
import fleet.com.intellij.multiplatform.pom.java.LanguageLevel

import org.treesitter.TreeSitterJava

import treesitter.FLAT
import treesitter.TreeSitterPsiParser

private val kinds = mapOf(
    "class_declaration" to CLASS,
    "interface_declaration" to CLASS,
    "enum_declaration" to CLASS,
    "record_declaration" to CLASS,
    "class_body" to FLAT,
    "interface_body" to FLAT,
    "enum_body" to FLAT,
    "enum_body_declarations" to FLAT,
    "method_declaration" to METHOD,
    "constructor_declaration" to METHOD,
    "field_declaration" to FIELD,
    "field_declaration>variable_declarator" to FLAT,
    "modifiers" to MODIFIER_LIST,
    "block" to CODE_BLOCK,
    "constructor_body" to CODE_BLOCK,
    "package_declaration" to PACKAGE_STATEMENT,
    "import_declaration" to IMPORT_LIST,
    "method_invocation" to METHOD_CALL_EXPRESSION,
    "field_access" to REFERENCE_EXPRESSION,
    "method_invocation.object>identifier" to REFERENCE_EXPRESSION,
    "field_access.object>identifier" to REFERENCE_EXPRESSION,
    "identifier" to JavaSyntaxTokenType.IDENTIFIER,
    "'private'" to JavaSyntaxTokenType.PRIVATE_KEYWORD,
    "'.'" to JavaSyntaxTokenType.DOT,
)

/** The expression before a call's arguments is one REFERENCE_EXPRESSION. */
object JavaSyntaxDefinition : TreeSitterPsiParser(
    TreeSitterJava(), kinds, JavaSyntaxTokenType.WHITE_SPACE,
    mapOf("method_invocation" to (REFERENCE_EXPRESSION to { kind: String -> kind != "argument_list" })),
) {
    val language = Language("JAVA")

    /** Whitespace and comments always stay outside the nodes on either side of them. */
    val whitespaceOrCommentBindingPolicy = null

    // The level is ignored here, unlike in IntelliJ's Java lexer, whose keywords such as record
    // depend on it.
    @Suppress("UNUSED_PARAMETER")
    fun createLexer(level: LanguageLevel): Lexer = lexer

    @Suppress("UNUSED_PARAMETER")
    fun parse(level: LanguageLevel, builder: PsiBuilder) = parse(builder)
}
