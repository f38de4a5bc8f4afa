/*
 * Contract for refreshing an account's token silently, optionally forced.
 */
package app.auth.b2c

import com.microsoft.identity.client.IAccount

interface SilentTokenRefresher {
    fun callAsyncRefreshSilentToken(account: IAccount?, force: Boolean = false)
    fun canRefreshSilently(): Boolean
}
