/*
 * Declares one suspending sync operation, so callers must invoke it from a coroutine.
 */
package app.domain.factory

interface ContentfulSyncRunner {

    suspend fun runSync()
}
