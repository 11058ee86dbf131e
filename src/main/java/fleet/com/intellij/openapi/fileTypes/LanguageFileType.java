package fleet.com.intellij.openapi.fileTypes;

import fleet.com.intellij.lang.Language;

import org.jetbrains.annotations.NotNull;

/**
 * Should be used for registering newly developed language in IDE.
 */
public abstract class LanguageFileType implements FileType {

  private final Language myLanguage;

  /**
   * Fixed at construction, so getLanguage always returns this same instance.
   */
  protected LanguageFileType(@NotNull Language language) {
    myLanguage = language;
  }

  public final @NotNull Language getLanguage() {
    return myLanguage;
  }
}
