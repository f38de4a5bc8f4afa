// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage is not served):
// the app's one bucket, whose root reference is "/".
package com.google.firebase.storage;

public class FirebaseStorage {
  private static final FirebaseStorage INSTANCE = new FirebaseStorage();

  public static FirebaseStorage getInstance() {
    return INSTANCE;
  }

  public StorageReference getReference() {
    return new StorageReference("/");
  }
}
