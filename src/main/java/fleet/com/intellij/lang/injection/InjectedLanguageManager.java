/*
 * Declares an empty abstract class that serves only as a type.
 */
package fleet.com.intellij.lang.injection;

public abstract class InjectedLanguageManager {
}
