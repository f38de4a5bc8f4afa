/*
 * Gives a one-shot user location. It takes the first location the updater emits, which disposes
 * the stream and stops updates, and maps that location to CostaLocation.
 */
package location

import android.location.Location
import app.location2.LocationUseCase
import io.reactivex.Single
import uk.co.renmerex.coremodule.model.CostaLocation

class UserLocationUseCase(
    private val userLocationProvider: LocationUpdater
) : LocationUseCase {
    private fun toCostaLocation(location: Location): CostaLocation {
        return CostaLocationMapper.map(location)
    }

    override fun execute(): Single<CostaLocation> {
        return userLocationProvider.observeLocation()
            .firstOrError()
            .map(::toCostaLocation)
    }
}
