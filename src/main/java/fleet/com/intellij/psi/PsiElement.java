/*
 * Declares no members, so any class can implement it without adding methods.
 */
package fleet.com.intellij.psi;

public interface PsiElement {
}
