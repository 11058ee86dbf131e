/*
 * Checks the names each language's symbol collector lists, in text order, for a file written to a
 * temporary directory. It also checks that a tree given as cache is used without reading the file.
 * Finally, getAst's root must span the whole text for every language but rust, for which getAst
 * gives null.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.Language
import ai.grazie.code.ml.fuzzy.resolve.utils.getAst

import java.nio.file.Files
import java.nio.file.Path

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class SymbolCollectorsTest {

    @TempDir
    lateinit var dir: Path

    private fun file(name: String, text: String): Path = dir.resolve(name).also { Files.writeString(it, text) }

    /**
     * The private field x, the private g and the local are left out; the constructor gives the
     * second A.
     */
    @Test
    fun java() = assertEquals(
        listOf("A", "y", "A", "f"),
        CachingJavaSymbolCollector(emptyMap()).collect(file("A.java",
            "package p; import q.R; public class A { private int x; int y; A() {} public void f() { int local = 1; } private void g() {} }")),
    )

    /**
     * Private members, parameters, the secondary constructor, locals and private class B are left
     * out; object O is listed.
     */
    @Test
    fun kotlin() = assertEquals(
        listOf("A", "s", "f", "O"),
        CachingKotlinSymbolCollector(emptyMap()).collect(file("A.kt",
            "package p\nimport q.R\nclass A(val p: Int) {\n  val s = \"héllo\"\n  private val hidden = 2\n  constructor() : this(0)\n" +
                "  fun f(q: Int) { val local = q }\n  private fun g() {}\n  object O\n}\nprivate class B\n")),
    )

    /**
     * The nested def inner is listed; parameters are not.
     */
    @Test
    fun python() = assertEquals(
        listOf("A", "__init__", "inner", "f"),
        CachingPythonSymbolCollector(emptyMap()).collect(file("a.py",
            "class A:\n    def __init__(self):\n        def inner():\n            pass\n\ndef f(a):\n    return a\n")),
    )

    /**
     * Class fields and parameters are listed; the import and the local const are not.
     */
    @Test
    fun javaScript() = assertEquals(
        listOf("A", "f", "m", "a", "g", "p"),
        CachingJavascriptSymbolCollector(emptyMap()).collect(file("a.jsx",
            "import x from 'y';\nclass A { f = 1; m(a) { const b = <div/>; } }\nfunction g(p) { return p; }\n")),
    )

    /**
     * The private field and the optional parameter are listed; the local c is not.
     */
    @Test
    fun typeScript() = assertEquals(
        listOf("A", "x", "m", "a", "b", "f", "p"),
        CachingTypescriptSymbolCollector(emptyMap()).collect(file("a.ts",
            "class A { private x: number = 1; m(a: number, b?: string): void { let c = a; } }\nfunction f(p: A) {}\n")),
    )

    /**
     * use, extern crate, the local z, and the enum with its variant are left out.
     */
    @Test
    fun rust() = assertEquals(
        listOf("m", "S", "a", "T", "t", "k"),
        CachingRustSymbolCollector(emptyMap()).collect(file("a.rs",
            "use std::io;\nextern crate foo;\nmod m;\nstruct S { a: i32 }\npub trait T { fn t(&self); }\n" +
                "impl S { fn k(&self) -> i32 { let z = 1; z } }\nenum E { V }\n")),
    )

    @Test
    fun cachedTreeIsUsedInsteadOfTheFile() {
        val missing = dir.resolve("missing.kt")
        val tree = getAst("class Cached", Language.kotlin)!!
        // The path does not exist, so getting Cached shows the cached tree was read instead of the
        // file.
        assertEquals(listOf("Cached"), CachingKotlinSymbolCollector(mapOf(missing to tree)).collect(missing))
    }

    @Test
    fun astRootSpansTheWholeText() {
        // Text with leading and trailing whitespace, and empty text, both must give a root from 0
        // to the text length.
        for (text in listOf("\n  f(x)  \n", "")) {
            for (language in Language.entries.filter { it != Language.rust }) {
                val root = getAst(text, language)!!
                assertEquals(0 to text.length, root.startOffset to root.endOffset, language.name)
            }
        }
        assertNull(getAst("f(x)", Language.rust))
    }
}
