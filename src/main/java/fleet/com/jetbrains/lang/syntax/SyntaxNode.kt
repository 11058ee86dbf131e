package fleet.com.jetbrains.lang.syntax

/**
 * A node of a parsed text. [type] is an element type of either tree layer; offsets are in characters,
 * the end exclusive.
 */
class SyntaxNode(
    val type: Any,
    val startOffset: Int,
    val endOffset: Int,
    private val fileText: CharSequence,
    internal val childNodes: List<SyntaxNode>,
) {
    /**
     * Set by the parent's init; the root, or a node built alone, has none.
     */
    private var parent: SyntaxNode? = null

    init {
        childNodes.forEach { it.parent = this }
    }

    /**
     * A new subsequence on each read; the offsets index the whole file, not this node.
     */
    val text: CharSequence get() = fileText.subSequence(startOffset, endOffset)

    fun parent(): SyntaxNode? = parent
}

fun SyntaxNode.children(): Sequence<SyntaxNode> = childNodes.asSequence()

/**
 * This node and all below it, each node before its children.
 */
fun SyntaxNode.descendants(): Sequence<SyntaxNode> = sequence {
    yield(this@descendants)
    children().forEach { yieldAll(it.descendants()) }
}

/**
 * The nodes whose range holds [offset], outermost first.
 */
fun SyntaxNode.descendantsByOffset(offset: Int): Sequence<SyntaxNode> =
    generateSequence(takeIf { offset in startOffset until endOffset }) { node ->
        node.children().firstOrNull { offset in it.startOffset until it.endOffset }
    }

/**
 * Compared by equals, so a type of either tree layer can be passed.
 */
fun SyntaxNode.findFirstChild(type: Any): SyntaxNode? = findFirstChild { it.type == type }

/**
 * Only direct children are searched; grandchildren are not.
 */
fun SyntaxNode.findFirstChild(predicate: (SyntaxNode) -> Boolean): SyntaxNode? = children().firstOrNull(predicate)
