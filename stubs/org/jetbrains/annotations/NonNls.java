// Stand-in for the annotation of the same name from org.jetbrains:annotations, left out of the build.
package org.jetbrains.annotations;

/**
 * The real annotation has a target list.
 */
public @interface NonNls {
}
