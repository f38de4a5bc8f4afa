/*
 * Wraps any throwable, unchanged, into a map error state.
 */
package error

import app.storemap.MapState
import storefinder.distance.ErrorMapper

class ThrowableToFailureMapper : ErrorMapper {

    override fun map(value: Throwable): MapState =
        MapState.ErrorState(value)
}
