/*
 * The source languages a file can be recognised as.
 */
package ai.grazie.code.files.model

/**
 * Entry names start lowercase, so the naming inspection is silenced.
 */
@Suppress("EnumEntryName")
enum class Language { java, kotlin, python, javaScript, typeScript, rust }
