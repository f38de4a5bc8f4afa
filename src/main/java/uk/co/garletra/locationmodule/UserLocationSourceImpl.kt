package uk.co.garletra.locationmodule

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import app.icons.LocationSource
import jd.p_2
import location.LocationUpdater
import logging.Logger
import userlocation.UserLocationSource

/**
 * A [UserLocationSource] that forwards location updates from [userLocationProvider] to its [listener] and to
 * [locationSubject].
 */
internal class UserLocationSourceImpl(
    private val userLocationProvider: LocationUpdater
) : UserLocationSource {

    /**
     * locationSubject is read here only when called, so declaring it below this line is fine.
     */
    override fun getLocation(): p_2<Location> = locationSubject

    private val disposables = kd.b_2()
    private val locationSubject = ie.b_2.g0<Location>()

    private var listener: LocationSource.OnLocationChangedListener? = null

    @SuppressLint("MissingPermission")
    private fun startListening(listener: LocationSource.OnLocationChangedListener) {
        Logger.debug("startListening")

        disposables.c(
            userLocationProvider
                .observeLocation()
                .Q { notifyListener(listener, it) }
        )
    }

    /**
     * The listener gets each location before locationSubject does.
     */
    private fun notifyListener(listener: LocationSource.OnLocationChangedListener, location: Location) {
        listener.onLocationChanged(location)
        locationSubject.d(location)
    }

    private fun stopListening() {
        Logger.debug("stopListening")

        disposables.e()
    }

    // start location updates etc.
    override fun activate(locationListener: LocationSource.OnLocationChangedListener) {
        Logger.debug("activate")

        // The listener is kept so onResume can restart updates after onPause; deactivate clears
        // it.
        listener = locationListener
        startListening(listener = locationListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onResume")

        // This restarts updates only after activate and before deactivate; a null listener means
        // updates stay off.
        listener?.let { startListening(it) }
    }

    // stop location updates etc.
    override fun deactivate() {
        Logger.debug("deactivate")

        stopListening()
        listener = null
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.debug("onPause")

        // Unlike deactivate, this keeps the listener, so the next onResume starts listening again.
        stopListening()
    }

}
