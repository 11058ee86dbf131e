package ai.grazie.code.files.model

/**
 * Handed in by the library's caller: tells the language of a file, null when it has none.
 */
interface LanguageProvider<Path> {
    /**
     * Null never equals a provider's language, so resolve then returns null.
     */
    fun getLanguage(path: Path): Language?
}
