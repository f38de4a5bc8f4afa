/*
 * Hands out a new PermissionRequesterImpl on each createService call, seen by callers only as
 * PermissionRequester.
 */
package providers

import permissions.PermissionRequester

import requester.PermissionRequesterImpl

class ProviderFactory {
    internal fun createService(): PermissionRequester {
        return PermissionRequesterImpl()
    }
}
