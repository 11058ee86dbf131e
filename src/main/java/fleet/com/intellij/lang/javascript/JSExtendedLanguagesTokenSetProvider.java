/*
 * Builds JavaScript-family token sets: block statements, module kinds, ES6 import and export
 * declarations, argument lists, and assignment and operator sets widened with equal-sign element
 * types. It also builds a set of tokens that word scanning skips. Each is a static constant
 * computed once, in textual order, when the class initializes. The block-statement set relies on
 * the factory registering its types before the scan runs.
 */
package fleet.com.intellij.lang.javascript;

import fleet.com.intellij.lang.javascript.flow.FlowJSElementTypes;
import fleet.com.intellij.lang.javascript.types.JSBlockStatementElementTypeFactory;
import fleet.com.intellij.lang.javascript.types.JSBlockStatementLazyElementType;
import fleet.com.intellij.lang.typescript.TypeScriptStubElementTypes;
import fleet.com.intellij.psi.tree.TokenSet;

public class JSExtendedLanguagesTokenSetProvider {

  /**
   * Computed during class initialization from the element types matched at that moment, after
   * getBlockStatementsTokenSet has made the factory register its block statement types.
   */
  public static final TokenSet BLOCK_STATEMENTS = getBlockStatementsTokenSet();

  public static final TokenSet MODULES =
    TokenSet.create(JSElementTypes.TYPESCRIPT_MODULE, TypeScriptStubElementTypes.IMPLICIT_MODULE, FlowJSElementTypes.FLOW_MODULE);

  public static final TokenSet ES6_MODULE_IMPORTS_AND_EXPORTS = TokenSet.create(
    JSElementTypes.EXPORT_DECLARATION,
    JSElementTypes.IMPORT_DECLARATION,
    JSElementTypes.EXPORT_DEFAULT_ASSIGNMENT,
    FlowJSElementTypes.DECLARE_EXPORT_DECLARATION
  );

  /**
   * Both sets add every JSEqualElementType match to their JSTokenTypes base set, and each call to
   * getEqualSignTokenSet builds a set of its own.
   */
  public static final TokenSet ASSIGNMENT_OPERATIONS = TokenSet.orSet(JSTokenTypes.ASSIGNMENT_OPERATIONS, getEqualSignTokenSet());
  public static final TokenSet OPERATIONS = TokenSet.orSet(JSTokenTypes.OPERATIONS, getEqualSignTokenSet());

  public static final TokenSet ARGUMENT_LISTS = getArgumentListTokenSet();

  /**
   * Whitespace, punctuation, brackets and identifiers, joined with all operations except the is,
   * as and in keywords, which andNot removes so those word-like operators stay out of the set.
   */
  public static final TokenSet SKIP_WORDS_SCAN_SET = TokenSet.orSet(
    TokenSet.create(JSTokenTypes.WHITE_SPACE,
                    JSTokenTypes.DOT,
                    JSTokenTypes.SEMICOLON,
                    JSTokenTypes.LBRACE,
                    JSTokenTypes.RBRACE,
                    JSTokenTypes.LPAR,
                    JSTokenTypes.RPAR,
                    JSTokenTypes.COLON,
                    JSTokenTypes.COLON_COLON,
                    JSTokenTypes.ANY_IDENTIFIER,
                    JSTokenTypes.LBRACKET,
                    JSTokenTypes.RBRACKET,
                    JSTokenTypes.DOT_DOT,
                    JSTokenTypes.DOT_DOT_DOT),
    TokenSet.andNot(JSTokenTypes.OPERATIONS, TokenSet.create(JSTokenTypes.IS_KEYWORD, JSTokenTypes.AS_KEYWORD, JSTokenTypes.IN_KEYWORD))
  );

  private static TokenSet getEqualSignTokenSet() {
    return TokenSet.forAllMatching(t -> t instanceof JSEqualElementType);
  }

  private static TokenSet getArgumentListTokenSet() {
    return TokenSet.create(
      JSElementTypes.ARGUMENT_LIST,
      JSElementTypes.E4X_FILTER_QUERY_ARGUMENT_LIST
    );
  }

  private static TokenSet getBlockStatementsTokenSet() {
    // Ensures that the set built below will contain
    // all block statements declared from JS factory
    JSBlockStatementElementTypeFactory.Companion.registerAll();
    return TokenSet.forAllMatching(t -> t instanceof JSBlockStatementLazyElementType);
  }
}
