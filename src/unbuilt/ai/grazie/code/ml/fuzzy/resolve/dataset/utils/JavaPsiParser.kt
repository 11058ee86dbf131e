/*
 * Parses Java source at the JDK 21 language level for the fleet PSI framework. The lexer and the
 * builder's language level are both fixed to JDK 21, and the comment and whitespace token sets
 * come from Java's parser definition. parse nests everything the Java file parser consumes under
 * one root node typed as a Java file.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import fleet.com.intellij.lang.PsiBuilder
import fleet.com.intellij.lang.java.JavaParserDefinition
import fleet.com.intellij.lang.java.parser.BasicJavaParserUtil
import fleet.com.intellij.lang.java.parser.JavaParser
import fleet.com.intellij.lexer.Lexer
import fleet.com.intellij.pom.java.LanguageLevel
import fleet.com.intellij.psi.FleetPsiParser
import fleet.com.intellij.psi.tree.IElementType
import fleet.com.intellij.psi.tree.TokenSet

class JavaPsiParser : FleetPsiParser {
    override val comments: TokenSet = JavaParserDefinition().commentTokens
    override val lexer: Lexer = JavaParserDefinition.createLexer(LanguageLevel.JDK_21)
    override val whitespaces: TokenSet = JavaParserDefinition().whitespaceTokens
    override fun wrap(builder: PsiBuilder): PsiBuilder {
        BasicJavaParserUtil.setLanguageLevel(builder, LanguageLevel.JDK_21)
        return builder
    }

    override fun parse(builder: PsiBuilder) {
        // The level is set here as well as in wrap, so parsing keeps JDK 21 rules even when the
        // builder did not first pass through wrap.
        BasicJavaParserUtil.setLanguageLevel(builder, LanguageLevel.JDK_21)
        val root = builder.mark()
        JavaParser.INSTANCE.fileParser.parse(builder)
        root.done(JavaParserDefinition.JAVA_FILE as IElementType)
    }
}
