// Stand-in for the platform syntax library, which can't be had: the members this project names.
package com.intellij.platform.syntax

import fleet.com.intellij.psi.tree.IElementType

fun interface CancellationProvider {
    fun checkCancelled()
}

fun syntaxElementTypeSetOf(vararg types: IElementType): Set<IElementType> = setOf(*types)
