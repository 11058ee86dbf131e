// Stand-in for the platform syntax library's interface of the same name, which can't be had.
package com.intellij.platform.syntax.util.language

import fleet.com.intellij.lang.Language

fun interface SyntaxElementLanguageProvider {
    fun languages(): Sequence<Language>
}
