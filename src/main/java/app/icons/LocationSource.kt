package app.icons

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import io.reactivex.rxjava3.core.Observable

interface LocationSource : com.google.android.gms.maps.LocationSource, DefaultLifecycleObserver {

    /**
     * The locations handed to the map, as they come.
     */
    val location: Observable<Location>
}
