// Stand-in for the Places SDK's com.google.android.libraries.places.api.Places (the Places service can't be
// reached here): it only remembers the API key it is initialised with.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static void initialize(Context context, String key) {
    apiKey = key;
  }

  public static boolean isInitialized() {
    return apiKey != null;
  }
}
