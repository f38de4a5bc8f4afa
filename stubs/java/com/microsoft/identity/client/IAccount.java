// Stand-in for MSAL's IAccount: a signed-in account and the claims of its token.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {
    String getId();

    String getUsername();

    Map<String, ?> getClaims();
}
