/*
 * Contract for converting any Throwable into a MapState value.
 */
package storefinder.distance

import app.storemap.MapState
import mapping.Mapper

interface ErrorMapper : Mapper<Throwable, MapState>
