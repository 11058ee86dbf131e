package fleet.com.intellij.model.psi;

/**
 * A URL representation which can reference either {@link PsiFile} or file on disk, image by a link, etc.
 */
public interface UrlReferenceHost extends PsiExternalReferenceHost {
}
