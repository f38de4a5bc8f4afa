// Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage is not served):
// a path in the app's storage bucket, with the members the app calls. It downloads nothing itself.
package com.google.firebase.storage;

public class StorageReference {
  private final String path;

  StorageReference(String path) {
    this.path = path;
  }

  /** The reference to a location below this one; slashes between the parts are kept single. */
  public StorageReference child(String pathString) {
    String trimmed = pathString.replaceAll("^/+", "");
    return new StorageReference(path.endsWith("/") ? path + trimmed : path + "/" + trimmed);
  }

  public String getPath() {
    return path;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }

  @Override
  public String toString() {
    return "gs://app" + path;
  }
}
