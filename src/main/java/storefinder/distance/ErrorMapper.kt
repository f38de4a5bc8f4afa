package storefinder.distance

import app.storemap.MapState
import mapper.Mapper

/**
 * Contract for converting any Throwable into a MapState.
 */
interface ErrorMapper : Mapper<Throwable, MapState>
