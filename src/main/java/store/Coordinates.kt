package store

import uk.co.renmerex.coremodule.model.CostaLocation

/** A store's position; the same latitude/longitude pair as [CostaLocation]. */
typealias Coordinates = CostaLocation
