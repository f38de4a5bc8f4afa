package app.content

import android.content.Context
import app.args.factory.ContentfulConfigProvider
import app.args.factory.ContentfulConfigProviderImpl
import com.contentful.java.cda.CDAClient
import com.contentful.vault.Vault
import storelocator.ContentfulConfig

class ContentfulModule {
    fun createClient(variant: ContentfulConfig): CDAClient {
        val setup = variant.setup
        val builder: CDAClient.Builder = CDAClient.builder()
            .setSpace(setup.spaceId)
            .setToken(setup.accessToken)
            .setEnvironment(setup.environment)
        // preview() is applied only when the setup asks for it; otherwise a plain client is built.
        if (setup.isPreview) builder.preview()
        // The delivery API's address is a setting: the system property points the client (and
        // the Vault sync through it) at another server, such as the stand-in in stubs/server.
        System.getProperty(ENDPOINT_PROPERTY)?.let { builder.setEndpoint(it) }
        return builder.build()
    }

    /**
     * Returns its argument unchanged, exposed as the interface type.
     */
    fun withConfig(config: ContentfulConfigProviderImpl): ContentfulConfigProvider = config

    fun getRebrandExperiment(): String? {
        // Fixed value; the nullable return type never yields null here.
        return "rebrand_v3"
    }

    fun getExistingUsersSegment(): String? {
        return "existing_users"
    }

    fun getNewUsersSegment(): String? {
        return "new_users"
    }

    fun createVault(context: Context, variant: ContentfulConfig): Vault {
        return Vault.with(context, variant.targetClass)
    }

    companion object {
        const val ENDPOINT_PROPERTY = "contentful.endpoint"
    }
}
