package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.insight.psi.Parser
import ai.grazie.code.insight.psi.getTextAsStr

import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.children
import fleet.com.jetbrains.lang.syntax.descendantsByOffset
import fleet.com.jetbrains.lang.syntax.findFirstChild

/**
 * Finds the local declaration of the identifier at an offset; a subclass gives the language's parser
 * and node tests. A tree parsed from a document is kept for the next call on the same path.
 */
abstract class CachingCommonLocalResolveProvider<Path, Document>(
    private val languageProvider: LanguageProvider<Path>,
    private val documentProvider: DocumentProvider<Path, Document>,
    fileToAstCache: Map<Path, SyntaxNode>,
) {

    /**
     * A copy, so the caller's map is never changed and trees parsed here stay in this instance.
     */
    private val fileToAstCache = fileToAstCache.toMutableMap()

    abstract val language: Language
    abstract val parser: Parser

    abstract fun isIdentifier(node: SyntaxNode): Boolean
    abstract fun isScopeDefinition(node: SyntaxNode): Boolean
    abstract fun matches(node: SyntaxNode): Boolean

    /**
     * Handed to scopeFilter so an override can judge a node against the identifier being resolved.
     */
    class NodeFilterContext(val identifierUnderCaret: SyntaxNode)

    /**
     * Whether the walk of [currentScope] may enter [node]: a nested declaration that opens a scope of
     * its own, such as a function or a class, keeps its inside to itself.
     */
    open fun scopeFilter(node: SyntaxNode, currentScope: SyntaxNode, context: NodeFilterContext): Boolean =
        !(matches(node) && isScopeDefinition(node))

    /**
     * The identifier that declares the name at [offset]: the scopes around it are searched innermost
     * first, each in text order. Null for a file of another language, without a document, or without
     * an identifier at the offset.
     */
    fun resolve(file: Path, offset: Int): SyntaxNode? {
        if (languageProvider.getLanguage(file) != language) return null
        val document = documentProvider.getDocument(file) ?: return null
        /**
         * Keyed by path only, so if a document's text changes after the first parse, the old tree
         * is still used.
         */
        val ast = fileToAstCache.getOrPut(file) { parser.parse(documentProvider.getText(document)) }
        /**
         * Outermost first, so this takes the outermost identifier covering the offset; an offset
         * at or past the file's end finds none.
         */
        val identifier = ast.descendantsByOffset(offset).firstOrNull(::isIdentifier) ?: return null
        val name = identifier.getTextAsStr()
        val context = NodeFilterContext(identifier)
        /**
         * The walk starts at the parent, and nearer scopes come first. Declarations later in the
         * text than the offset are found too. With the offset on a declaration's own name, that
         * same name node is returned.
         */
        return generateSequence(identifier.parent()) { it.parent() }
            .filter(::isScopeDefinition)
            .flatMap { scope -> scope.walk(scope, context) }
            .filter(::matches)
            .mapNotNull { it.findFirstChild(::isIdentifier) }
            .firstOrNull { it.getTextAsStr() == name }
    }

    private fun SyntaxNode.walk(scope: SyntaxNode, context: NodeFilterContext): Sequence<SyntaxNode> = sequence {
        val node = this@walk
        yield(node)
        // The scope itself is always entered. A refused node is still yielded, so a nested
        // function's own name is found in the outer scope while its body is not.
        if (node === scope || scopeFilter(node, scope, context)) node.children().forEach { yieldAll(it.walk(scope, context)) }
    }
}
