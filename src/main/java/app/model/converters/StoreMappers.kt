package app.model.converters

import app.store.StoreDetails
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.uimodule.widget.MapMarker

/**
 * The icon comes from the store type, so stores of one type share the same marker.
 */
fun StoreDetails.toMapMarker() =
    MapMarker(
        storeId = storeNo8Digit,
        latitude = latitude,
        longitude = longitude,
        iconRes = storeType.iconRes,
        iconUrl = storeType.iconUrl
    )

/**
 * The arguments are positional, so their order must match OrderStore's constructor.
 */
fun StoreDetails.toOrderStore() =
    OrderStore(
        storeNo8Digit,
        storeName,
        latitude,
        longitude,
        isKerbside,
        isPreOrderCollect,
    )
