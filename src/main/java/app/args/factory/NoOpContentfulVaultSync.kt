package app.args.factory

import app.domain.factory.ContentfulSyncRunner

/** A [ContentfulSyncRunner] that does nothing; the Vault sync runs through RequestContentfulSyncUseCase. */
class NoOpContentfulVaultSync : ContentfulSyncRunner {
    override suspend fun runSync() = Unit
}
