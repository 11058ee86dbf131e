// Stand-in for the JavaScript plugin's class of the same name, which can't be had: it creates the
// block statement types.
package fleet.com.intellij.lang.javascript.types

class JSBlockStatementElementTypeFactory {
    companion object {
        val BLOCK_STATEMENT = JSBlockStatementLazyElementType("BLOCK_STATEMENT")

        /** The types above are created with this companion, so a call makes sure they exist. */
        fun registerAll() {}
    }
}
