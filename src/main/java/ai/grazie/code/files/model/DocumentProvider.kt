package ai.grazie.code.files.model

/**
 * Handed in by the library's caller: the document of a file, null when there is none, and its text.
 */
interface DocumentProvider<Path, Document> {
    /**
     * A null here makes resolve return null for the file.
     */
    fun getDocument(path: Path): Document?
    fun getText(document: Document): CharSequence
}
