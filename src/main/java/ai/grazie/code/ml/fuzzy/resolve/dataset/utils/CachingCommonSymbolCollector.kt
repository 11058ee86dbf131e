package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.getTextAsStr

import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.children
import fleet.com.jetbrains.lang.syntax.findFirstChild

import java.nio.file.Files
import java.nio.file.Path

/**
 * Collects the names a file declares; a subclass gives the language's parser and node tests. A tree
 * parsed from a file is kept for the next call on the same path.
 */
abstract class CachingCommonSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) {

    private val fileToAstCache = fileToAstCache.toMutableMap()

    abstract val language: Language
    abstract val parser: Parser

    abstract fun isIdentifier(node: SyntaxNode): Boolean
    abstract fun matches(node: SyntaxNode): Boolean

    /**
     * False leaves out the node and everything below it.
     */
    abstract fun nodeFilter(node: SyntaxNode): Boolean

    /**
     * The name of each declaration that [matches], in text order: the text of its first identifier
     * child; a declaration without one gives nothing.
     */
    fun collect(file: Path): List<String> {
        // Files.readString reads UTF-8 and throws for a missing file or malformed bytes. A file
        // changed after the first call keeps its old tree.
        val ast = fileToAstCache.getOrPut(file) { parser.parse(Files.readString(file)) }
        return ast.declarations().mapNotNull { it.findFirstChild(::isIdentifier)?.getTextAsStr() }.toList()
    }

    private fun SyntaxNode.declarations(): Sequence<SyntaxNode> = sequence {
        // A filtered-out node ends the walk there, even when it would match.
        if (nodeFilter(this@declarations)) {
            // Yielded before its children, so an outer name precedes the names nested in it.
            if (matches(this@declarations)) yield(this@declarations)
            children().forEach { yieldAll(it.declarations()) }
        }
    }
}
