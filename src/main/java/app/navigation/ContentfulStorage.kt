/*
 * Declares resettable persistence for the last sync record, which may be null; the staleness check
 * treats null as requiring a sync.
 */
package app.navigation

import app.state2.Resettable
import uk.co.renmerex.coremodule.contentful.LastContentfulSyncData

interface ContentfulStorage  : Resettable {
    val lastSyncData: LastContentfulSyncData?
    fun saveLastSyncData(contentfulLastSyncData: LastContentfulSyncData)
}
