// Stand-in for the class of the same name from org.jetbrains:annotations, left out of the build.
package org.jetbrains.annotations;

/**
 * Only Experimental here. The real class has more.
 */
public final class ApiStatus {

  public @interface Experimental {
  }
}
