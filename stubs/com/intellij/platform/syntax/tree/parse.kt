// Stand-in for the platform syntax library's tree builder, which can't be had: it hands on to the
// project's own builder. One language to a text, so the language provider is not asked, and
// whitespace and comments always stay outside the nodes on either side of them.
package com.intellij.platform.syntax.tree

import com.intellij.platform.syntax.CancellationProvider
import com.intellij.platform.syntax.util.language.SyntaxElementLanguageProvider

import fleet.com.intellij.lang.PsiBuilder
import fleet.com.intellij.lexer.Lexer
import fleet.com.intellij.psi.tree.IElementType
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.parsing.builder.buildTree

class SyntaxTreeNode(
    val type: IElementType,
    val startOffset: Int,
    val endOffset: Int,
    val fileText: CharSequence,
    val children: List<SyntaxTreeNode>,
)

@Suppress("UNUSED_PARAMETER")
fun parse(
    text: CharSequence,
    lexerFactory: () -> Lexer,
    parser: (PsiBuilder) -> Unit,
    whitespaces: TokenSet,
    comments: TokenSet,
    languageProvider: SyntaxElementLanguageProvider,
    cancellationProvider: CancellationProvider,
    cache: Any?,
    whitespaceOrCommentBindingPolicy: Any?,
): SyntaxTreeNode {
    cancellationProvider.checkCancelled()
    val source = text.toString()
    return buildTree(source, lexerFactory(), TokenSet.orSet(whitespaces, comments), parser) { type, start, end, children ->
        SyntaxTreeNode(type, start, end, source, children)
    }
}
