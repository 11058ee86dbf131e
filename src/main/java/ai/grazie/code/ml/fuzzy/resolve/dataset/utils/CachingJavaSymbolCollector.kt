/*
 * Adapts the shared caching symbol collector to Java. It parses with parseJava, treats IDENTIFIER
 * tokens as names, and matches classes, methods and fields. nodeFilter turns down package
 * statements, import lists and code blocks. It also turns down any node whose modifier list holds
 * the private keyword.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.elementTypeIn
import ai.grazie.code.ml.fuzzy.resolve.utils.parseJava

import com.intellij.java.syntax.element.JavaSyntaxElementType
import com.intellij.java.syntax.element.JavaSyntaxTokenType
import com.intellij.platform.syntax.syntaxElementTypeSetOf

import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.findFirstChild

import java.nio.file.Path

class CachingJavaSymbolCollector(fileToAstCache: Map<Path, SyntaxNode>) : CachingCommonSymbolCollector(fileToAstCache) {

    companion object {
        /**
         * Node types that nodeFilter always rejects, whatever their modifiers are.
         */
        private val ignoredTypes = syntaxElementTypeSetOf(
            JavaSyntaxElementType.PACKAGE_STATEMENT,
            JavaSyntaxElementType.IMPORT_LIST,
            JavaSyntaxElementType.CODE_BLOCK,
        )

        private val matchedTypes = syntaxElementTypeSetOf(
            JavaSyntaxElementType.CLASS,
            JavaSyntaxElementType.METHOD,
            JavaSyntaxElementType.FIELD,
        )
    }

    override val language = Language.java
    override val parser = Parser(::parseJava)

    override fun isIdentifier(node: SyntaxNode) = node.type == JavaSyntaxTokenType.IDENTIFIER
    override fun matches(node: SyntaxNode) = node.elementTypeIn(matchedTypes)

    override fun nodeFilter(node: SyntaxNode): Boolean {
        return when {
            node.elementTypeIn(ignoredTypes) -> false
            // Only the node's first MODIFIER_LIST child is checked. A FIELD parsed from `private
            // int x;` has PRIVATE_KEYWORD there and gives false, while a field with no modifiers
            // gives true.
            node.findFirstChild(JavaSyntaxElementType.MODIFIER_LIST)?.findFirstChild(JavaSyntaxTokenType.PRIVATE_KEYWORD) != null -> false
            else -> true
        }
    }
}
