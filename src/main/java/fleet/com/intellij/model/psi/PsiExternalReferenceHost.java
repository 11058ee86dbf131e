package fleet.com.intellij.model.psi;

import fleet.com.intellij.psi.PsiElement;

/**
 * A {@link PsiElement} which contains some URL-like symbols.
 */
public interface PsiExternalReferenceHost extends PsiElement {
}
