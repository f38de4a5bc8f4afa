/*
 * Hands out the Contentful setup: space, token, environment, preview flag and locale.
 */
package app.args.factory

import storelocator.ContentfulConfig.ContentfulSetup

interface ContentfulConfigProvider {
    fun getConfig(): ContentfulSetup
}
