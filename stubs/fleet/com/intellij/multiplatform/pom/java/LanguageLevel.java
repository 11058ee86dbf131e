// Stand-in for the Java language levels, which can't be had: the stand-in Java parser reads every
// level alike.
package fleet.com.intellij.multiplatform.pom.java;

public enum LanguageLevel {
  JDK_21
}
