/*
 * A command-line example that prints the names a file declares and, given an offset, where the
 * name at that offset is declared locally. The language comes from the file extension and the
 * document is the file's text. The text is parsed once, and that tree is passed as the cache of
 * both the symbol collector and the resolve provider. Any bad argument ends the process with exit
 * status 1.
 */
package ai.grazie.code.ml.fuzzy.resolve.example

import ai.grazie.code.files.model.DocumentProvider
import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageProvider
import ai.grazie.code.insight.psi.getTextAsStr
import ai.grazie.code.ml.fuzzy.resolve.dataset.utils.*
import ai.grazie.code.ml.fuzzy.resolve.utils.getAst
import ai.grazie.code.ml.fuzzy.resolve.utils.getIdentifierAtOffset

import java.nio.file.Files
import java.nio.file.Path

import kotlin.system.exitProcess

/** The language of a file, by its extension. */
object FileLanguages : LanguageProvider<Path> {
    private val byExtension = mapOf("java" to Language.java, "kt" to Language.kotlin, "py" to Language.python,
        "js" to Language.javaScript, "jsx" to Language.javaScript, "ts" to Language.typeScript, "rs" to Language.rust)

    /**
     * substringAfterLast returns the whole name when there is no dot, so "Makefile" is looked up
     * as it stands and gives null; the lookup is case-sensitive, so "A.JAVA" gives null too.
     */
    override fun getLanguage(path: Path) = byExtension[path.fileName.toString().substringAfterLast('.')]
}

/** A file's document is its text. */
object FileDocuments : DocumentProvider<Path, String> {
    /**
     * A directory or a missing path gives null.
     */
    override fun getDocument(path: Path): String? = if (Files.isRegularFile(path)) Files.readString(path) else null
    override fun getText(document: String) = document
}

/**
 * Returning Nothing lets fail stand on the right of an elvis operator.
 */
private fun fail(message: String): Nothing {
    System.err.println(message)
    exitProcess(1)
}

/**
 * Prints the symbols a file declares and, given an offset, where the name at that offset is declared:
 * `ShowSymbols <file> [offset]`.
 */
fun main(args: Array<String>) {
    val usage = "usage: ShowSymbols <file> [offset]"
    val file = Path.of(args.getOrNull(0) ?: fail(usage))
    // Without a second argument the offset is null; a second argument that is not an Int ends the
    // process.
    val offset = args.getOrNull(1)?.let { it.toIntOrNull() ?: fail(usage) }
    val language = FileLanguages.getLanguage(file) ?: fail("$file: unknown extension")
    val text = FileDocuments.getDocument(file) ?: fail("$file: no such file")
    // one tree, handed to the collector and the resolve provider as their cache (getAst has none for rust)
    val ast = getAst(text, language)
    val cache = ast?.let { mapOf(file to it) } ?: emptyMap()

    // The when covers every entry, so it needs no else.
    val collector = when (language) {
        Language.java -> CachingJavaSymbolCollector(cache)
        Language.kotlin -> CachingKotlinSymbolCollector(cache)
        Language.python -> CachingPythonSymbolCollector(cache)
        Language.javaScript -> CachingJavascriptSymbolCollector(cache)
        Language.typeScript -> CachingTypescriptSymbolCollector(cache)
        Language.rust -> CachingRustSymbolCollector(cache)
    }
    println("symbols: ${collector.collect(file).joinToString()}")
    if (offset == null) return

    // Java and rust stop here with a message.
    val provider = when (language) {
        Language.kotlin -> CachingKotlinLocalResolveProvider(FileLanguages, FileDocuments, cache)
        Language.python -> CachingPythonLocalResolveProvider(FileLanguages, FileDocuments, cache)
        Language.javaScript -> CachingJavascriptLocalResolveProvider(FileLanguages, FileDocuments, cache)
        Language.typeScript -> CachingTypescriptLocalResolveProvider(FileLanguages, FileDocuments, cache)
        else -> return println("$language has no resolve provider")
    }
    val name = ast?.let { getIdentifierAtOffset(it, language, offset) }?.getTextAsStr()
        ?: return println("no name at offset $offset")
    // resolve asks FileDocuments again, which rereads the file, but when getAst gave a tree it is
    // taken from the cache instead of being parsed again.
    val declaration = provider.resolve(file, offset) ?: return println("$name at offset $offset: no local declaration")
    val line = text.take(declaration.startOffset).count { it == '\n' } + 1
    println("$name at offset $offset: declared at offset ${declaration.startOffset}, line $line")
}
