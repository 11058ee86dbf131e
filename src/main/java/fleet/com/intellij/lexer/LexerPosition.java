package fleet.com.intellij.lexer;

public interface LexerPosition {
  /**
   * Buffer offset paired with getState so a lexer can resume here.
   */
  int getOffset();

  /**
   * Get this position's state number which should be understandable by {@link Lexer#restore(LexerPosition)} method of the lexer.
   *
   * @return lexer's internal state
   */
  int getState();
}
