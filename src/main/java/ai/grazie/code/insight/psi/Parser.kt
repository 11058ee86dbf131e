/*
 * A parser turns text into a SyntaxNode tree; the helpers test a node's type against a set, and a
 * type that is not an IElementType never matches a TokenSet.
 */
package ai.grazie.code.insight.psi

import fleet.com.intellij.psi.tree.IElementType
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode

fun interface Parser {
    fun parse(text: CharSequence): SyntaxNode
}

fun SyntaxNode.elementTypeIn(types: TokenSet): Boolean = types.contains(type as? IElementType)

fun SyntaxNode.elementTypeIn(types: Set<Any?>): Boolean = type in types

fun SyntaxNode.getTextAsStr(): String = text.toString()
