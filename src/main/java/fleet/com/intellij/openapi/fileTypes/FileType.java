/*
 * Marks a file type and offers a shared zero-length array constant.
 */
package fleet.com.intellij.openapi.fileTypes;

public interface FileType {

  FileType[] EMPTY_ARRAY = new FileType[0];
}
