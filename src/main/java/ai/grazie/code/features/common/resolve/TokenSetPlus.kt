/*
 * Lets `+` join token sets with each other or with plain sets of element types, keeping the left
 * operand's types first.
 */
package ai.grazie.code.features.common.resolve

import fleet.com.intellij.psi.tree.IElementType
import fleet.com.intellij.psi.tree.TokenSet

operator fun TokenSet.plus(other: TokenSet): TokenSet = TokenSet.orSet(this, other)

operator fun TokenSet.plus(other: Set<IElementType>): TokenSet = TokenSet.create(*types, *other.toTypedArray())

operator fun Set<IElementType>.plus(other: TokenSet): TokenSet = TokenSet.create(*toTypedArray(), *other.types)
