package fleet.com.intellij.lexer;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * Lexer that supports {@link #start(CharSequence, int, int, int, TokenIterator) partial highlighting}.
 * RestartableLexer must return initial state of the lexer after getting {@code TokenIterator.getTokenCount() == 0}.
 */
public interface RestartableLexer {
  /**
   * State the lexer is in after a start with an empty token iterator; resuming from any other
   * state needs isRestartableState to return true for it.
   */
  int getStartState();

  /**
   * This method is experimental, because return type can be adjusted when {@link #start(CharSequence, int, int, int, TokenIterator)}
   * is not a base method for starting the lexer anymore, but an optional optimization
   * @return {@code true} is the lexer can start its parsing from a given state
   */
  @ApiStatus.Experimental
  boolean isRestartableState(int state);

  /**
   * This method is experimental, because return type can be adjusted when {@link #start(CharSequence, int, int, int, TokenIterator)}
   * is not a base method for starting the lexer anymore, but an optional optimization
   */
  @ApiStatus.Experimental
  void start(@NotNull CharSequence buf, int start, int end, int initialState, TokenIterator tokens);
}
