package fleet.com.intellij.lexer;

import fleet.com.intellij.psi.tree.IElementType;

import java.io.IOException;

import org.jetbrains.annotations.NonNls;

@NonNls
public interface FlexLexer {
  /**
   * Sets the lexical state that the next advance call starts from.
   */
  void yybegin(int state);

  /**
   * Reports the current lexical state, as set by yybegin or reset.
   */
  int yystate();

  /**
   * Start and end offsets of the token last returned by advance; the end is exclusive.
   */
  int getTokenStart();

  int getTokenEnd();

  /**
   * Resumes scanning until the next regular expression is matched, the end of input is encountered or an I/O-Error occurs.
   *
   * @return the next token
   * @throws IOException if any I/O-Error occurs
   */
  IElementType advance() throws IOException;

  /**
   * Resets the Scanner to read from <code>buf</code>. 
   * Note this method ignores {@code end - start}: when resetting to a substring, {@code end} should be set as a length of substring,
   * despite the difference between {@code start} and {@code end} parameters.
   * @param buf new input
   * @param start the inclusive, zero-based character position to start scanning
   * @param end the inclusive, zero-based character position to stop scanning
   * @param initialState the initial state of the scanner
   */
  void reset(CharSequence buf, int start, int end, int initialState);
}
