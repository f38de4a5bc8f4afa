/*
 * Feeds locations from a LocationUpdater to a map's location listener and to an Observable other
 * code can subscribe to. activate stores the listener and subscribes, onPause drops the
 * subscription but keeps the listener so onResume can subscribe again, and deactivate drops both.
 * Each update reaches the listener first, then the subject.
 */
package uk.co.garletra.locationmodule

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import app.icons.LocationSource
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import location.LocationUpdater
import logging.Logger

/**
 * A [LocationSource] that forwards location updates from [userLocationProvider] to its [listener] and to
 * [locationSubject].
 */
internal class UserLocationSourceImpl(
    private val userLocationProvider: LocationUpdater
) : LocationSource {

    /**
     * Backed by a PublishSubject, so subscribers get only locations emitted after they subscribe,
     * with no replay of the last one.
     */
    override val location: Observable<Location> get() = locationSubject

    /**
     * Holds the LocationUpdater subscription; clear disposes it yet leaves the container usable,
     * so later subscriptions can still be added.
     */
    private val disposables = CompositeDisposable()
    private val locationSubject = PublishSubject.create<Location>()

    /**
     * Kept across pause and resume; null before activate and after deactivate, in which case
     * onResume starts nothing.
     */
    private var listener: OnLocationChangedListener? = null

    @SuppressLint("MissingPermission")
    private fun startListening(listener: OnLocationChangedListener) {
        Logger.debug("startListening")

        disposables.add(
            userLocationProvider
                .observeLocation()
                .subscribe { notifyListener(listener, it) }
        )
    }

    private fun notifyListener(listener: OnLocationChangedListener, location: Location) {
        listener.onLocationChanged(location)
        locationSubject.onNext(location)
    }

    private fun stopListening() {
        Logger.debug("stopListening")

        disposables.clear()
    }

    // start location updates etc.
    override fun activate(locationListener: OnLocationChangedListener) {
        Logger.debug("activate")

        listener = locationListener
        startListening(listener = locationListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onResume")

        listener?.let { startListening(it) }
    }

    // stop location updates etc.
    override fun deactivate() {
        Logger.debug("deactivate")

        stopListening()
        // Cleared after stopping so a later onResume does not restart updates until activate
        // supplies a listener again.
        listener = null
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.debug("onPause")

        stopListening()
    }

}
