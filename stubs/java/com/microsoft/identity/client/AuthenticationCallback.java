// Stand-in for MSAL's AuthenticationCallback: an interactive request can also be cancelled by the user.
package com.microsoft.identity.client;

public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
