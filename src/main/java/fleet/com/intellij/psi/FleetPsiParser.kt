package fleet.com.intellij.psi

import fleet.com.intellij.lang.PsiBuilder
import fleet.com.intellij.lexer.Lexer
import fleet.com.intellij.psi.tree.TokenSet

/**
 * A language's parser: its lexer, the tokens the builder skips, and the parse that marks the nodes.
 */
interface FleetPsiParser {
    val comments: TokenSet
    val lexer: Lexer
    val whitespaces: TokenSet

    /**
     * The parse receives the builder this returns, not the original one.
     */
    fun wrap(builder: PsiBuilder): PsiBuilder
    fun parse(builder: PsiBuilder)
}
