/*
 * Builds a SyntaxNode tree from a language's lexer and parser. TreeBuilder lexes the whole text up
 * front and then serves as the PsiBuilder. Reading the current token moves skipped tokens into an
 * event list, advancing appends the token, and each marker is listed when started and again when
 * done. build replays those events with a stack, turning tokens into leaves and closed markers
 * into nodes.
 */
package fleet.com.jetbrains.lang.parsing.builder

import fleet.com.intellij.lang.PsiBuilder
import fleet.com.intellij.lexer.Lexer
import fleet.com.intellij.psi.FleetPsiParser
import fleet.com.intellij.psi.tree.IElementType
import fleet.com.intellij.psi.tree.TokenSet
import fleet.com.jetbrains.lang.syntax.SyntaxNode

fun FleetPsiParser.parse(text: CharSequence): SyntaxNode {
    val source = text.toString()
    // Whitespace and comments together are the skipped tokens, and every node slices the same
    // String.
    return buildTree(source, lexer, TokenSet.orSet(whitespaces, comments), { parse(wrap(it)) }) { type, start, end, children ->
        SyntaxNode(type, start, end, source, children)
    }
}

/**
 * Runs [parse] on a builder over the tokens of [text] and makes a tree of the markers it sets, each
 * token a leaf; [node] makes a node from its type, range and children. Tokens in [skipped] stay
 * outside the markers on either side of them; the outermost marker spans the whole text.
 */
fun <N> buildTree(
    text: CharSequence,
    lexer: Lexer,
    skipped: TokenSet,
    parse: (PsiBuilder) -> Unit,
    node: (type: IElementType, start: Int, end: Int, children: List<N>) -> N,
): N = TreeBuilder(text, lexer, skipped).also(parse).build(node)

private class TreeBuilder(text: CharSequence, lexer: Lexer, private val skipped: TokenSet) : PsiBuilder {

    private class Token(val type: IElementType, val start: Int, val end: Int)

    private inner class Marker(val start: Int) : PsiBuilder.Marker {
        lateinit var type: IElementType

        override fun done(type: IElementType) {
            this.type = type
            var at = events.size
            // Steps back over skipped tokens already flushed at the end, so whitespace or comments
            // read after the last real token fall outside this node: events [a, ws] become [a, X,
            // ws].
            while ((events.getOrNull(at - 1) as? Token)?.let { skipped.contains(it.type) } == true) at--
            events.add(at, this)
        }
    }

    private val length = text.length
    private val tokens = ArrayList<Token>()

    /** Tokens, and each marker twice: where it starts and where it is done. */
    private val events = ArrayList<Any>()
    private var next = 0

    init {
        lexer.start(text)
        while (true) {
            tokens += Token(lexer.tokenType ?: break, lexer.tokenStart, lexer.tokenEnd)
            lexer.advance()
        }
    }

    override fun getTokenType(): IElementType? {
        while (next < tokens.size && skipped.contains(tokens[next].type)) events += tokens[next++]
        return tokens.getOrNull(next)?.type
    }

    override fun eof() = getTokenType() == null

    override fun advanceLexer() {
        if (!eof()) events += tokens[next++]
    }

    // At end of input the marker starts at the text length; otherwise it starts at the next real
    // token, because eof() has already flushed the skipped tokens before it.
    override fun mark(): PsiBuilder.Marker = Marker(if (eof()) length else tokens[next].start).also { events += it }

    fun <N> build(node: (IElementType, Int, Int, List<N>) -> N): N {
        while (next < tokens.size) events += tokens[next++]
        val root = events.first { it is Marker }
        // Both events of the first marker move to the ends, so the root also covers leading and
        // trailing skipped tokens and any tokens read before it was marked.
        repeat(2) { events.remove(root) }
        events.add(0, root)
        events += root

        class Open(val marker: Marker) {
            /**
             * A node without tokens keeps the range start..start.
             */
            var end = marker.start
            val children = ArrayList<N>()
        }
        val stack = ArrayList<Open>()
        for (event in events) {
            val open = stack.lastOrNull()
            if (event is Token) {
                open!!.children += node(event.type, event.start, event.end, emptyList())
                open.end = event.end
            } else if (event !== open?.marker) {
                stack += Open(event as Marker)
            } else {
                stack.removeAt(stack.lastIndex)
                // The root gets 0..length whatever its tokens span, so empty text yields a 0..0
                // root.
                val parent = stack.lastOrNull() ?: return node(open.marker.type, 0, length, open.children)
                parent.children += node(open.marker.type, open.marker.start, open.end, open.children)
                parent.end = open.end
            }
        }
        error("the outermost marker is not done")
    }
}
