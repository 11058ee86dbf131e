/*
 * Parses Java, Kotlin, Python, JavaScript and TypeScript source into syntax trees and answers
 * structural questions on them: the identifier or call at an offset, the declaration named by a
 * given identifier, all calls, the enclosing class name, modifiers and the receiver name of a
 * call. Callers get a tree from getAst and pass that tree and the same language to the other
 * functions. Each of those switches on language and matches node types from that language's
 * element and token sets. Identifiers are matched to declarations by start and end offsets, so
 * both must come from a tree of the same text. Unsupported languages yield null, an empty sequence
 * or an empty string.
 */
package ai.grazie.code.ml.fuzzy.resolve.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.insight.psi.getTextAsStr
import ai.grazie.code.insight.psi.fleet.asFleetSyntaxNode

import com.intellij.java.syntax.JavaSyntaxDefinition
import com.intellij.java.syntax.element.JavaSyntaxElementType
import com.intellij.java.syntax.element.JavaSyntaxTokenType
import com.intellij.platform.syntax.CancellationProvider
import com.intellij.platform.syntax.util.language.SyntaxElementLanguageProvider
import com.intellij.platform.syntax.tree.parse as parseSyntaxTree

import fleet.com.intellij.javascript.JsxPsiParser
import fleet.com.intellij.javascript.TxPsiParser
import fleet.com.intellij.lang.javascript.JSElementTypes
import fleet.com.intellij.lang.javascript.JSTokenTypes
import fleet.com.intellij.multiplatform.pom.java.LanguageLevel
import fleet.com.intellij.psi.tree.IElementType
import fleet.com.jetbrains.lang.parsing.builder.parse
import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.children
import fleet.com.jetbrains.lang.syntax.descendants
import fleet.com.jetbrains.lang.syntax.descendantsByOffset
import fleet.com.jetbrains.lang.syntax.findFirstChild
import fleet.com.jetbrains.python.PyElementTypes
import fleet.com.jetbrains.python.PyTokenTypes
import fleet.com.jetbrains.python.PythonPsiParser
import fleet.org.jetbrains.kotlin.KotlinPsiParser
import fleet.org.jetbrains.kotlin.KtNodeTypes
import fleet.org.jetbrains.kotlin.lexer.KtTokens

/**
 * Class node types of every supported language, used by getClassIdentifier to accept an enclosing
 * class whichever parser built the tree.
 */
private val classTypes = setOf(
    KtNodeTypes.CLASS, JavaSyntaxElementType.CLASS,
    PyElementTypes.CLASS_DECLARATION,
    JSElementTypes.CLASS, JSElementTypes.TYPESCRIPT_CLASS,
)
/**
 * Identifier token types of all four parser families, so getClassIdentifier can pick a class name
 * child without knowing the language.
 */
private val identifierTypes = setOf(
    KtTokens.IDENTIFIER, JavaSyntaxTokenType.IDENTIFIER,
    PyTokenTypes.IDENTIFIER, JSTokenTypes.IDENTIFIER,
)

/**
 * Lexes and parses at the JDK 21 language level, then wraps the result as a Fleet SyntaxNode so
 * Java trees can be walked like the other languages' trees; the cancellation provider is an empty
 * lambda, so it never interrupts parsing.
 */
internal fun parseJava(text: CharSequence): SyntaxNode {
    return parseSyntaxTree(
        text,
        { JavaSyntaxDefinition.createLexer(LanguageLevel.JDK_21) },
        { builder ->
            JavaSyntaxDefinition.parse(LanguageLevel.JDK_21, builder)
        },
        JavaSyntaxDefinition.whitespaces,
        JavaSyntaxDefinition.comments,
        SyntaxElementLanguageProvider { sequenceOf(JavaSyntaxDefinition.language) },
        CancellationProvider {},
        null,
        JavaSyntaxDefinition.whitespaceOrCommentBindingPolicy
    ).asFleetSyntaxNode { JavaSyntaxDefinition.language }
}

/**
 * A new parser is created on each call; JavaScript uses the JSX parser, TypeScript the Tx parser,
 * and any other language gets null instead of a tree.
 */
fun getAst(text: String, language: Language): SyntaxNode? {
    return when (language) {
        Language.java -> parseJava(text)
        Language.kotlin -> KotlinPsiParser().parse(text)
        Language.python -> PythonPsiParser().parse(text)
        Language.javaScript -> JsxPsiParser().parse(text)
        Language.typeScript -> TxPsiParser().parse(text)
        else -> null
    }
}

/**
 * Takes the first node, in the order descendantsByOffset yields the nodes at the offset, whose
 * type is that language's identifier token; null when none matches or the language is unsupported.
 */
fun getIdentifierAtOffset(ast: SyntaxNode, language: Language, offset: Int): SyntaxNode? {
    return ast.descendantsByOffset(offset).firstOrNull { node ->
        val type = node.type
        when (language) {
            Language.java -> type == JavaSyntaxTokenType.IDENTIFIER
            Language.kotlin -> type == KtTokens.IDENTIFIER
            Language.python -> type == PyTokenTypes.IDENTIFIER
            Language.javaScript, Language.typeScript -> type == JSTokenTypes.IDENTIFIER
            else -> false
        }
    }
}

/**
 * Walks the same nodes at the offset as getIdentifierAtOffset but keeps the last matching call
 * node rather than the first; Java accepts only METHOD_CALL_EXPRESSION nodes.
 */
fun getCallUnderCaret(ast: SyntaxNode, language: Language, caretOffset: Int): SyntaxNode? {
    return ast.descendantsByOffset(caretOffset).lastOrNull { node ->
        val type = node.type
        when (language) {
            Language.java -> type == JavaSyntaxElementType.METHOD_CALL_EXPRESSION
            Language.kotlin -> type == KtNodeTypes.CALL_EXPRESSION
            Language.python -> type == PyElementTypes.CALL_EXPRESSION
            Language.javaScript, Language.typeScript -> type == JSElementTypes.CALL_EXPRESSION
            else -> false
        }
    }
}

/**
 * Scans the whole tree for a declaration whose name token spans exactly the same start and end
 * offsets as definitionIdentifier; a null identifier short-circuits to null.
 */
fun getMethodDeclarationNode(ast: SyntaxNode, language: Language, definitionIdentifier: SyntaxNode?): SyntaxNode? {
    if (definitionIdentifier == null) return null

    return when (language) {
        Language.java -> {
            ast.descendants()
                .filter { it.type == JavaSyntaxElementType.METHOD }
                .firstOrNull { method ->
                    val identifier = method.findFirstChild(JavaSyntaxTokenType.IDENTIFIER)
                    // Only the method's first direct IDENTIFIER child is compared, and both
                    // offsets must match, not just overlap.
                    identifier != null &&
                            identifier.startOffset == definitionIdentifier.startOffset &&
                            identifier.endOffset == definitionIdentifier.endOffset
                }
        }

        // The fallback searches the children of the identifier's parent, so it only applies when
        // the identifier sits directly beside a PRIMARY_CONSTRUCTOR node, as a class name does.
        Language.kotlin -> {
            // Falls back to the primary constructor of the class owning the identifier
            ast.descendants()
                .filter { it.type == KtNodeTypes.FUN }
                .firstOrNull { method ->
                    val identifier = method.findFirstChild(KtTokens.IDENTIFIER)
                    identifier != null &&
                            identifier.startOffset == definitionIdentifier.startOffset &&
                            identifier.endOffset == definitionIdentifier.endOffset
                } ?: definitionIdentifier.parent()?.findFirstChild { it.type == KtNodeTypes.PRIMARY_CONSTRUCTOR }
        }

        Language.python -> {
            ast.descendants()
                .filter {
                    // Besides function and class declarations, an assignment target counts when
                    // its parent has a lambda child, so in "f = lambda x: x" the target f is
                    // returned as the declaration.
                    it.type == PyElementTypes.FUNCTION_DECLARATION || it.type == PyElementTypes.CLASS_DECLARATION || (
                            it.type == PyElementTypes.TARGET_EXPRESSION && it.parent()?.children()?.any { c -> c.type == PyElementTypes.LAMBDA_EXPRESSION } == true
                            )
                }
                .firstOrNull { method ->
                    method.children().any { it.type == PyTokenTypes.IDENTIFIER &&
                            it.startOffset == definitionIdentifier.startOffset &&
                            it.endOffset == definitionIdentifier.endOffset
                    }
                }
        }

        // Any direct IDENTIFIER child of a function node may match here, not only the first; a
        // type that is not an IElementType is cast to null before the FUNCTIONS lookup.
        Language.javaScript, Language.typeScript -> {
            ast.descendants()
                .filter { JSElementTypes.FUNCTIONS.contains(it.type as? IElementType) }
                .firstOrNull { method ->
                    method.children().any { it.type == JSTokenTypes.IDENTIFIER &&
                            it.startOffset == definitionIdentifier.startOffset &&
                            it.endOffset == definitionIdentifier.endOffset
                    }
                }
        }

        else -> null
    }
}

/**
 * Returns a lazy sequence filtered from descendants(), so the tree is walked only as the caller
 * consumes it; unsupported languages get an empty sequence.
 */
fun getFunctionsCalls(ast: SyntaxNode, language: Language) = when (language) {
    Language.java -> ast.descendants().filter { it.type == JavaSyntaxElementType.METHOD_CALL_EXPRESSION }
    Language.kotlin -> ast.descendants().filter { it.type == KtNodeTypes.CALL_EXPRESSION }
    Language.python -> ast.descendants().filter { it.type == PyElementTypes.CALL_EXPRESSION }
    Language.javaScript, Language.typeScript -> ast.descendants().filter { it.type == JSElementTypes.CALL_EXPRESSION }
    else -> emptySequence()
}

/**
 * Walks up from the declaration, skipping one Kotlin class body or Python statement list, and
 * requires a class node; e.g. a Kotlin fun in class A goes FUN to CLASS_BODY to CLASS and yields
 * "A", while top-level functions yield "".
 */
fun getClassIdentifier(methodDeclarationNode: SyntaxNode): String {
    var parentClassNode = methodDeclarationNode.parent() ?: return ""
    if (parentClassNode.type in setOf(KtNodeTypes.CLASS_BODY, PyElementTypes.STATEMENT_LIST))
        parentClassNode = parentClassNode.parent() ?: return ""
    if (parentClassNode.type !in classTypes)
        return ""

    return parentClassNode.findFirstChild { it.type in identifierTypes }
        ?.getTextAsStr() ?: ""
}

/**
 * Yields null when the node has no modifier list child and an empty list for unsupported
 * languages; Kotlin drops whitespace and annotation entries, while Java and JavaScript/TypeScript
 * keep every child, trimmed.
 */
fun extractModifiers(methodNode: SyntaxNode, language: Language) = when (language) {
    Language.kotlin -> methodNode.findFirstChild { it.type == KtNodeTypes.MODIFIER_LIST }
        ?.children()?.filter { it.type != KtTokens.WHITE_SPACE && it.type != KtNodeTypes.ANNOTATION_ENTRY }
        ?.map { it.getTextAsStr().trim() }

    Language.java -> methodNode.findFirstChild { it.type == JavaSyntaxElementType.MODIFIER_LIST }
        ?.children()?.map { it.getTextAsStr().trim() }

    Language.javaScript, Language.typeScript -> methodNode.findFirstChild { it.type == JSElementTypes.ATTRIBUTE_LIST }
        ?.children()?.map { it.getTextAsStr().trim() }

    else -> emptySequence()
}?.toList()

/**
 * Returns a name taken from the left side of a call-like node, or "" when the language branch
 * finds none.
 */
fun getObjectIdentifier(
    node: SyntaxNode,
    language: Language
): String {
    when (language) {
        Language.java -> {
            if (node.children().toList().isNotEmpty()) {
                var objIdentifier = node.children().first()
                if (objIdentifier.type == JavaSyntaxElementType.REFERENCE_EXPRESSION) {
                    // While the current node has a direct DOT child, moves to its last child, then
                    // returns the text of the node reached.
                    while (objIdentifier.findFirstChild { it.type == JavaSyntaxTokenType.DOT } != null) {
                        objIdentifier = objIdentifier.children().last()
                    }
                    return objIdentifier.getTextAsStr()
                }
            }
        }

        // Starts two levels above node; while the current node is a dot-qualified expression,
        // steps to its first child when its last child is a call, otherwise to its last child, and
        // returns the text of the first non-dot-qualified node reached.
        Language.kotlin -> {
            node.parent()?.parent()?.let { dotQualifiedExpr ->
                if (dotQualifiedExpr.children().toList().isNotEmpty()) {
                    var objIdentifier = dotQualifiedExpr.children().first()
                    while (objIdentifier.type == KtNodeTypes.DOT_QUALIFIED_EXPRESSION) {
                        if (objIdentifier.children().last().type == KtNodeTypes.CALL_EXPRESSION) {
                            objIdentifier = objIdentifier.children().first()
                        } else {
                            objIdentifier = objIdentifier.children().last()
                        }
                    }
                    return objIdentifier.getTextAsStr()
                }
            }
        }

        // Uses the node's first child; a call there is skipped, otherwise its first direct
        // identifier child supplies the name.
        Language.python -> {
            if (node.children().toList().isNotEmpty()) {
                val preDotExpr = node.children().first()
                if (preDotExpr.type != PyElementTypes.CALL_EXPRESSION)
                    preDotExpr.findFirstChild {
                        it.type == PyTokenTypes.IDENTIFIER
                    }?.getTextAsStr()?.let { return it }
            }
        }

        // Same as the Python branch, except that the first child is skipped when it is a class
        // expression.
        Language.javaScript, Language.typeScript -> {
            if (node.children().toList().isNotEmpty()) {
                val preDotExpr = node.children().first()
                if (preDotExpr.type != JSElementTypes.CLASS_EXPRESSION)
                    preDotExpr.findFirstChild {
                        it.type == JSTokenTypes.IDENTIFIER
                    }?.getTextAsStr()?.let { return it }
            }
        }

        else -> {}
    }
    // Reached for unsupported languages and whenever a branch found no name, so callers must treat
    // "" as "no object".
    return ""
}
