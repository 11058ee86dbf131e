// Stand-in shared by the language parsers in stubs/, which can't be had: tree-sitter (io.github.bonede)
// parses the text, and this adapter replays its tree through the project's own lexer and builder. Each
// language gives a table of kinds.
package treesitter

import fleet.com.intellij.lang.PsiBuilder
import fleet.com.intellij.lexer.Lexer
import fleet.com.intellij.psi.FleetPsiParser
import fleet.com.intellij.psi.tree.IElementType
import fleet.com.intellij.psi.tree.TokenSet

import java.util.concurrent.ConcurrentHashMap

import org.treesitter.TSLanguage
import org.treesitter.TSNode
import org.treesitter.TSParser
import org.treesitter.TSTree

/** The value of a kind whose node gets no marker: its children hang on its parent. */
val FLAT = Any()

private val kindTypes = ConcurrentHashMap<String, IElementType>()

/** The type of a node or token whose kind no table names. */
private fun kindType(kind: String): IElementType = kindTypes.computeIfAbsent(kind, ::IElementType)

/**
 * Parses with tree-sitter's [grammar]. [kinds] gives a named node its type, or [FLAT]: first by its
 * spot, as "parent.field>kind", "parent>kind" or "parent.field", then by "kind". A leaf is a token of
 * the type of its kind (an anonymous one's as "'text'") and gets a node around it only from its spot;
 * the root always gets one.
 * [leads] gives, by parent kind, the type of one node over the run of leading children whose kinds pass
 * the test. Text that no leaf covers is a token of its own: whitespace, or other text. Offsets are in
 * characters. One text at a time: [parse] replays the tree of the text the lexer last started on.
 */
open class TreeSitterPsiParser(
    private val grammar: TSLanguage,
    private val kinds: Map<String, Any>,
    private val whitespace: IElementType = kindType("WHITE_SPACE"),
    private val leads: Map<String, Pair<IElementType, (String) -> Boolean>> = emptyMap(),
) : FleetPsiParser {

    private class Token(val type: IElementType, val start: Int, val end: Int)

    private var tree: TSTree? = null
    private var tokens = listOf<Token>()
    private var charAt = IntArray(1)
    private var realEnds = listOf<Int>()
    private var next = 0
    private lateinit var builder: PsiBuilder

    // Empty here, so comments reach the builder as ordinary tokens. The real language parsers give
    // them comment types.
    override val comments: TokenSet = TokenSet.create()
    override val whitespaces: TokenSet = TokenSet.create(whitespace)

    override val lexer: Lexer = object : Lexer {
        private var index = 0

        override fun start(buf: CharSequence) {
            tokenize(buf.toString())
            index = 0
        }

        override fun getTokenType() = tokens.getOrNull(index)?.type
        override fun getTokenStart() = tokens[index].start
        override fun getTokenEnd() = tokens[index].end
        override fun advance() {
            index++
        }
    }

    override fun wrap(builder: PsiBuilder) = builder

    override fun parse(builder: PsiBuilder) {
        this.builder = builder
        realEnds = tokens.filter { it.type != whitespace }.map { it.end }
        next = 0
        replay(tree!!.rootNode, null, null)
    }

    private fun tokenize(text: String) {
        // tree-sitter counts UTF-8 bytes
        charAt = IntArray(3 * text.length + 1)
        var byte = 0
        text.forEachIndexed { i, c ->
            repeat(if (c.code < 0x80) 1 else if (c.code < 0x800 || c.isSurrogate()) 2 else 3) { charAt[byte++] = i }
        }
        charAt[byte] = text.length
        tree = TSParser().apply { setLanguage(grammar) }.parseString(null, text)
        val list = ArrayList<Token>()
        var at = 0
        fun gap(end: Int) {
            while (at < end) {
                val start = at
                val blank = text[at].isWhitespace()
                while (at < end && text[at].isWhitespace() == blank) at++
                list += Token(if (blank) whitespace else kindType("TEXT"), start, at)
            }
        }
        fun leaves(node: TSNode) {
            if (start(node) == end(node)) return
            gap(start(node))
            if (node.childCount > 0) {
                (0 until node.childCount).forEach { leaves(node.getChild(it)) }
            } else {
                list += Token(kinds[if (node.isNamed) node.type else "'${node.type}'"] as? IElementType ?: kindType(node.type), at, end(node))
                at = end(node)
            }
            gap(end(node))
        }
        leaves(tree!!.rootNode)
        gap(text.length)
        tokens = list
    }

    private fun start(node: TSNode) = charAt[node.startByte]
    private fun end(node: TSNode) = charAt[node.endByte]

    /** Advances the builder over the tokens that end by [offset]. */
    private fun advanceTo(offset: Int) {
        while (next < realEnds.size && realEnds[next] <= offset) {
            builder.advanceLexer()
            next++
        }
    }

    protected fun mark(node: TSNode): PsiBuilder.Marker {
        advanceTo(start(node))
        return builder.mark()
    }

    protected fun done(marker: PsiBuilder.Marker, type: IElementType, node: TSNode) {
        advanceTo(end(node))
        marker.done(type)
    }

    // Syntax errors give no error elements here. Tree-sitter's ERROR nodes become an ordinary type
    // of that name, and its zero-width missing nodes are skipped.
    protected open fun typeOf(node: TSNode, parent: String?, field: String?): Any? {
        if (!node.isNamed) return null
        val kind = node.type
        return listOf("$parent.$field>$kind", "$parent>$kind", "$parent.$field").firstNotNullOfOrNull(kinds::get)
            ?: if (node.childCount == 0 && parent != null) null else kinds[kind] ?: kindType(kind)
    }

    protected open fun replay(node: TSNode, parent: String?, field: String?) {
        val type = typeOf(node, parent, field) as? IElementType ?: return replayChildren(node).also { advanceTo(end(node)) }
        val marker = mark(node)
        replayChildren(node)
        done(marker, type, node)
    }

    protected fun replayChildren(node: TSNode, from: Int = 0, until: Int = node.childCount) {
        val lead = leads[node.type]
        var run: PsiBuilder.Marker? = null
        for (i in from until until) {
            val child = node.getChild(i)
            if (start(child) == end(child)) continue
            val leading = lead != null && lead.second(child.type)
            if (i == from && leading) run = mark(child)
            if (!leading) run = run?.let { it.done(lead!!.first); null }
            replay(child, node.type, node.getFieldNameForChild(i))
        }
        run?.done(lead!!.first)
    }
}
