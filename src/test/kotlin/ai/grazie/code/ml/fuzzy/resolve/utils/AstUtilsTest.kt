/*
 * Checks tree helpers on short snippets parsed with getAst: the identifier at an offset, the
 * innermost call under the caret, the list of calls, the declaration around an identifier, its
 * class name, its modifiers, and a call's receiver. The method and receiver helpers chain these
 * calls, so each assertion gives just a snippet and the expected text.
 */
package ai.grazie.code.ml.fuzzy.resolve.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.Language.java
import ai.grazie.code.files.model.Language.javaScript
import ai.grazie.code.files.model.Language.kotlin
import ai.grazie.code.files.model.Language.python
import ai.grazie.code.files.model.Language.typeScript
import ai.grazie.code.insight.psi.getTextAsStr

import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.com.jetbrains.lang.syntax.children

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class AstUtilsTest {

    /** The method declaration found from the identifier at the start of [at] in [text]. */
    private fun method(text: String, language: Language, at: String): SyntaxNode? {
        val ast = getAst(text, language)!!
        // indexOf gives the first character of at, so at must begin with the name, as "m(" points
        // at m.
        return getMethodDeclarationNode(ast, language, getIdentifierAtOffset(ast, language, text.indexOf(at)))
    }

    /**
     * Takes the last call found and hands its first child to getObjectIdentifier.
     */
    private fun receiver(text: String, language: Language) =
        getObjectIdentifier(getFunctionsCalls(getAst(text, language)!!, language).last().children().first(), language)

    @Test
    fun identifierAtOffset() {
        val text = "val s = \"é\"; fun f() {}"
        // f() sits at 17, past the é in the string, and still yields f.
        assertEquals("f", getIdentifierAtOffset(getAst(text, kotlin)!!, kotlin, text.indexOf("f()"))?.getTextAsStr())
        // " f" first matches the space before fun at 12, where there is no identifier.
        assertNull(getIdentifierAtOffset(getAst(text, kotlin)!!, kotlin, text.indexOf(" f")))
    }

    @Test
    fun callUnderCaret() {
        val java = "class A { void m() { a(b(c)); } }"
        // The caret on c lies in both calls and the inner b(c) is chosen; in Python, offset 4 is
        // x, giving g(x).
        assertEquals("b(c)", getCallUnderCaret(getAst(java, Language.java)!!, Language.java, java.indexOf("c)"))?.getTextAsStr())
        assertEquals("g(x)", getCallUnderCaret(getAst("f(g(x))", python)!!, python, 4)?.getTextAsStr())
    }

    @Test
    fun functionsCalls() {
        val texts = mapOf(java to "class A { void m() { a(); b.c(); } }", kotlin to "fun m() { a(); b.c() }",
            python to "a(); b.c()", javaScript to "a(); b.c();", typeScript to "a(); b.c();")
        // Each snippet has a plain call and a qualified one, and both count.
        texts.forEach { (language, text) -> assertEquals(2, getFunctionsCalls(getAst(text, language)!!, language).count(), language.name) }
    }

    @Test
    fun methodDeclarationNode() {
        assertEquals("void m() {}", method("class A { void m() {} }", java, "m(")?.getTextAsStr())
        // For a class with a primary constructor the node found is its parameter list; a Python
        // lambda assignment gives just the name f.
        assertEquals("(val p: Int)", method("class A(val p: Int)", kotlin, "A(")?.getTextAsStr())
        assertEquals("f", method("f = lambda x: x", python, "f =")?.getTextAsStr())
        assertEquals("def g():\n    pass", method("def g():\n    pass\n", python, "g(")?.getTextAsStr())
        assertEquals("m() {}", method("class A { m() {} }", javaScript, "m(")?.getTextAsStr())
        assertEquals("m() {}", method("class A { m() {} }", typeScript, "m(")?.getTextAsStr())
        // No identifier gives no declaration.
        assertNull(getMethodDeclarationNode(getAst("x", python)!!, python, null))
    }

    @Test
    fun classIdentifier() {
        assertEquals("A", getClassIdentifier(method("class A { void m() {} }", java, "m(")!!))
        assertEquals("A", getClassIdentifier(method("class A {\n  fun m() {}\n}", kotlin, "m(")!!))
        assertEquals("A", getClassIdentifier(method("class A:\n    def m(self):\n        pass\n", python, "m(")!!))
        assertEquals("A", getClassIdentifier(method("class A { m() {} }", javaScript, "m(")!!))
        assertEquals("A", getClassIdentifier(method("class A { m() {} }", typeScript, "m(")!!))
        // A top-level function gives an empty class name.
        assertEquals("", getClassIdentifier(method("fun m() {}", kotlin, "m(")!!))
    }

    @Test
    fun modifiers() {
        // The annotation is not a modifier; the others come in written order.
        assertEquals(listOf("private", "inline"), extractModifiers(method("class A { @Deprecated(\"\") private inline fun f() {} }", kotlin, "f(")!!, kotlin))
        // The Java and TypeScript results are compared after dropping blank entries.
        assertEquals(listOf("public", "static"), extractModifiers(method("class A { public static void f() {} }", java, "f(")!!, java)!!.filter { it.isNotBlank() })
        assertEquals(listOf("public", "static"), extractModifiers(method("class A { public static m() {} }", typeScript, "m(")!!, typeScript)!!.filter { it.isNotBlank() })
        // A Python function has no modifiers, which gives an empty list rather than null.
        assertEquals(emptyList<String>(), extractModifiers(method("def f():\n    pass\n", python, "f(")!!, python))
    }

    @Test
    fun objectIdentifier() {
        for ((language, wrap) in listOf<Pair<Language, (String) -> String>>(java to { "class A { void m() { $it; } }" },
            python to { it }, javaScript to { it }, typeScript to { it })) {
            assertEquals("obj", receiver(wrap("obj.m()"), language), language.name)
            // The receiver is the name just before the method, b in a.b.m().
            assertEquals("b", receiver(wrap("a.b.m()"), language), language.name)
        }
        assertEquals("b", receiver("fun f() { a.b.c() }", kotlin))
        // When the part before .c() is itself a call, the name before that call, a, is returned.
        assertEquals("a", receiver("fun f() { a.b().c() }", kotlin))
    }
}
