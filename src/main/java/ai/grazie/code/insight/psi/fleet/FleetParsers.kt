package ai.grazie.code.insight.psi.fleet

import ai.grazie.code.insight.psi.Parser

import com.intellij.platform.syntax.tree.SyntaxTreeNode

import fleet.com.intellij.lang.Language
import fleet.com.intellij.psi.FleetPsiParser
import fleet.com.jetbrains.lang.parsing.builder.parse
import fleet.com.jetbrains.lang.syntax.SyntaxNode

/**
 * Inside the lambda, parse(it) with a CharSequence picks the imported text-taking extension,
 * because the member parse takes only a PsiBuilder.
 */
fun FleetPsiParser.asParser(): Parser = Parser { parse(it) }

/**
 * Turns a tree of the platform syntax parser into [SyntaxNode]s. They keep no language, so [language]
 * is not asked.
 */
@Suppress("UNUSED_PARAMETER")
fun SyntaxTreeNode.asFleetSyntaxNode(language: () -> Language): SyntaxNode =
    SyntaxNode(type, startOffset, endOffset, fileText, children.map { it.asFleetSyntaxNode(language) })
