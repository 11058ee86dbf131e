/*
 * Checks the local resolve providers for Kotlin, Python, JavaScript and TypeScript on small texts
 * held in memory. A map from path to text backs the document provider, and the path's extension
 * picks the language. Each test stores its text with declare, then asks where the name right after
 * a marker string is declared and compares start offsets, or expects null.
 */
package ai.grazie.code.ml.fuzzy.resolve.dataset.utils

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LocalResolveProvidersTest {

    private val texts = HashMap<String, String>()

    private val languages = object : LanguageProvider<String> {
        // An extension missing from the map gives null, and resolve then returns null.
        override fun getLanguage(path: String) = mapOf("kt" to Language.kotlin, "py" to Language.python,
            "js" to Language.javaScript, "ts" to Language.typeScript)[path.substringAfterLast('.')]
    }

    private val documents = object : DocumentProvider<String, String> {
        // A path that was never declared has no document.
        override fun getDocument(path: String) = texts[path]
        override fun getText(document: String) = document
    }

    /** The offset of the declaration of the name that follows [before] in [path], or null. */
    private fun CachingCommonLocalResolveProvider<String, String>.declarationOf(path: String, before: String): Int? {
        val text = texts.getValue(path)
        // Asks about the first character after before, which must be where the name starts.
        return resolve(path, text.indexOf(before) + before.length)?.startOffset
    }

    private fun declare(path: String, text: String) = path.also { texts[it] = text }

    @Test
    fun kotlin() {
        val file = declare("a.kt", "class A(val p: Int) {\n  val x = 1\n  fun f(q: Int): Int {\n    val r = q + x + p\n    return r\n  }\n}\n")
        val provider = CachingKotlinLocalResolveProvider(languages, documents, emptyMap())
        val text = texts.getValue(file)
        // Here "val r = " sits at 61, so the query is offset 69, the q, and its declaration is the
        // parameter at 42.
        assertEquals(text.indexOf("q: Int"), provider.declarationOf(file, "val r = "))
        // The property x and the constructor property p resolve from inside f, as does the local
        // r.
        assertEquals(text.indexOf("x = 1"), provider.declarationOf(file, "val r = q + "))
        assertEquals(text.indexOf("p: Int"), provider.declarationOf(file, "val r = q + x + "))
        assertEquals(text.indexOf("r = q"), provider.declarationOf(file, "return "))
    }

    @Test
    fun python() {
        val file = declare("a.py", "class A:\n    def __init__(self):\n        self.x = 1\n    def m(self, a):\n        b = a\n" +
            "        return self.x + b\n    def n(self):\n        return x\n")
        val provider = CachingPythonLocalResolveProvider(languages, documents, emptyMap())
        val text = texts.getValue(file)
        // The attribute after self. resolves to its assignment in __init__, while a bare x in n
        // resolves to nothing.
        assertEquals(text.indexOf("x = 1"), provider.declarationOf(file, "return self."))
        assertEquals(text.indexOf("b = a"), provider.declarationOf(file, "self.x + "))
        assertEquals(text.indexOf("a):"), provider.declarationOf(file, "b = "))
        assertNull(provider.declarationOf(file, "def n(self):\n        return "))
    }

    @Test
    fun javaScript() {
        val file = declare("a.js", "function f(a) {\n  let b = a;\n  { let c = b; }\n  return b;\n}\n")
        val provider = CachingJavascriptLocalResolveProvider(languages, documents, emptyMap())
        val text = texts.getValue(file)
        assertEquals(text.indexOf("a)"), provider.declarationOf(file, "let b = "))
        // A name used inside a nested block resolves to the declaration in the enclosing function.
        assertEquals(text.indexOf("b = a"), provider.declarationOf(file, "let c = "))
        // return b finds the outer b even though a block that declares c lies in between.
        assertEquals(text.indexOf("b = a"), provider.declarationOf(file, "return "))
    }

    @Test
    fun typeScript() {
        val file = declare("a.ts", "class A {\n  m(a: number): number {\n    let b = a;\n    return b;\n  }\n}\nfunction g() { return new A(); }\n")
        val provider = CachingTypescriptLocalResolveProvider(languages, documents, emptyMap())
        val text = texts.getValue(file)
        assertEquals(text.indexOf("a: number"), provider.declarationOf(file, "let b = "))
        assertEquals(text.indexOf("b = a"), provider.declarationOf(file, "return "))
        // A class name used in another function resolves to the class declaration.
        assertEquals(text.indexOf("A {"), provider.declarationOf(file, "new "))
    }

    @Test
    fun nothingIsResolvedForAnotherLanguageAMissingDocumentOrWhitespace() {
        val file = declare("a.py", "x = 1\ny = x\n")
        val provider = CachingPythonLocalResolveProvider(languages, documents, emptyMap())
        // "y = " sits at 6, so offset 10 is x, which is declared at 0.
        assertEquals(0, provider.declarationOf(file, "y = "))
        // A Kotlin provider gives null for the .py path, a missing path has no document, and
        // offset 7, the space before =, holds no identifier.
        assertNull(CachingKotlinLocalResolveProvider(languages, documents, emptyMap()).resolve(file, 0))
        assertNull(provider.resolve("missing.py", 0))
        assertNull(provider.resolve(file, texts.getValue(file).indexOf(" = x")))
    }
}
