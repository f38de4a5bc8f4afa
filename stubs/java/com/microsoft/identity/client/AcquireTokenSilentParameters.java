// Stand-in for MSAL's AcquireTokenSilentParameters: a new token for a cached account, without UI.
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.List;

public class AcquireTokenSilentParameters {
    final String authority;
    final List<String> scopes;
    final IAccount account;
    final SilentAuthenticationCallback callback;

    private AcquireTokenSilentParameters(Builder builder) {
        authority = builder.authority;
        scopes = builder.scopes;
        account = builder.account;
        callback = builder.callback;
    }

    public static class Builder {
        private String authority;
        private List<String> scopes = new ArrayList<>();
        private IAccount account;
        private SilentAuthenticationCallback callback;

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

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The flag is ignored. MSAL would bypass its cached token, but this stub builds a new
         * token on every silent call anyway.
         */
        public Builder forceRefresh(boolean forceRefresh) {
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
