// Stand-in for MSAL's AcquireTokenParameters: an interactive request for a user flow (authority).
package com.microsoft.identity.client;

import android.app.Activity;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public class AcquireTokenParameters {
    final Activity activity;
    final String authority;
    final List<String> scopes;
    final IAccount account;
    final List<Pair<String, String>> queryParameters;
    final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        authority = builder.authority;
        scopes = builder.scopes;
        account = builder.account;
        queryParameters = builder.queryParameters;
        callback = builder.callback;
    }

    /**
     * Covers only the builder calls the app makes, while MSAL's builder also offers prompt and
     * login-hint options.
     */
    public static class Builder {
        private Activity activity;
        private String authority;
        private List<String> scopes = new ArrayList<>();
        private IAccount account;
        private List<Pair<String, String>> queryParameters = new ArrayList<>();
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Pair<String, String>> parameters) {
            this.queryParameters = parameters;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
