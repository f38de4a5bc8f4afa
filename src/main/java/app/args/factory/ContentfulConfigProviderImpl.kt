package app.args.factory

import storelocator.ContentfulConfig.ContentfulSetup

/**
 * The delivery API setup that both markets share; only the environment, chosen in the developer
 * settings, is handed in.
 */
class ContentfulConfigProviderImpl(private val environment: String) : ContentfulConfigProvider {

    override fun getConfig(): ContentfulSetup = ContentfulSetup(
        spaceId = SPACE_ID,
        accessToken = ACCESS_TOKEN,
        environment = environment,
        isPreview = false,
        locale = LOCALE
    )

    companion object {
        const val SPACE_ID = "app-content"
        const val ACCESS_TOKEN = "delivery-token"
        const val LOCALE = "en-US"
    }
}
