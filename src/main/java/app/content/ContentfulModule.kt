package app.content

import android.content.Context
import app.args.factory.ContentfulConfigProvider
import app.args.factory.ContentfulConfigProviderImpl
import com.contentful.java.cda.CDAClient
import com.contentful.vault.Vault
import storelocator.ContentfulConfig

class ContentfulModule {
    fun createClient(variant: ContentfulConfig): CDAClient {
        val setup = variant.getSetup()
        val builder: CDAClient.Builder = CDAClient.builder()
            .setSpace(setup.getSpaceId())
            .setToken(setup.getAccessToken())
            .setEnvironment(setup.getEnvironment())
        // preview() is applied only when the setup asks for it; otherwise a plain client is built.
        return if (setup.getPreview()) builder.preview().build() else builder.build()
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
        return Vault.with(context, variant.contentfulAppSpace)
    }
}
