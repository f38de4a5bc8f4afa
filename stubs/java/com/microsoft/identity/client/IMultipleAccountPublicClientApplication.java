// Stand-in for MSAL's IMultipleAccountPublicClientApplication. The synchronous calls refuse the main
// thread, as MSAL's do.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;
import java.util.List;

/**
 * MSAL's interface also has getAccount and a callback form of removeAccount.
 */
public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    void getAccounts(LoadAccountsCallback callback);

    List<IAccount> getAccounts() throws MsalException, InterruptedException;

    boolean removeAccount(IAccount account) throws MsalException, InterruptedException;

    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters)
            throws MsalException, InterruptedException;

    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);
}
