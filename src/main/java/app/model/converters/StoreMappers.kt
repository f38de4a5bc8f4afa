package app.model.converters

import app.store.StoreDetails
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.uimodule.widget.MapMarker

/**
 * Click behaviour comes from the store type, so stores of one type share the same actions.
 */
fun StoreDetails.toMapMarker() =
    MapMarker(
        storeNo8Digit = storeNo8Digit,
        latitude = latitude,
        longitude = longitude,
        onMarkerClickAction = storeType.markerClickAction,
        infoWindowClickAction = storeType.infoWindowClickAction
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
