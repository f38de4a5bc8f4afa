/*
 * Turns fused location provider callbacks into an RxJava stream. observeLocation marks the updater
 * as listening and asks for the last known location. When that task completes, continuous updates
 * start if the updater is still listening, and every location, including the last known one, goes
 * to a shared PublishSubject. Disposing a subscription to the returned stream runs stopListening,
 * which clears the flag and removes the callback.
 */
package location

import android.content.Context
import android.location.Location
import android.os.Looper
import logging.Logger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class LocationUpdater(
    context: Context,
    private val locationRequest: LocationRequest
) {
    /**
     * A PublishSubject passes items only to its current subscribers, so a location emitted before
     * subscription is lost.
     */
    val locationSubject: Subject<Location> = PublishSubject.create()
    private val locationObservable: Observable<Location> =
        locationSubject.hide().doOnDispose(::stopListeningFromObservable)
    private val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private val locationCallback: LocationCallback = createLocationCallback()
    /**
     * Checked in onLastLocationTask, so a disposal that happens before the last location task
     * finishes keeps updates from starting.
     */
    @Volatile
    private var listening = false

    private fun createLocationCallback() = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Logger.debug("onLocationResult")
            // Results without a location are skipped.
            locationResult.lastLocation?.also(locationSubject::onNext)
        }
    }

    private fun onLastLocationTask(task: Task<Location>) {
        // Updates are delivered on the main looper.
        if (listening) fusedClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // A failed task throws from getResult, so read it only on success
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            locationSubject.onNext(location)
        }
    }

    private fun logHiddenLocation(location: Location) =
        Logger.debug("You cannot hide. I see you. [%s]", location)

    private fun logSubscribe(disposable: Disposable) = Logger.debug("onSubscribe")

    private fun stopListeningFromObservable() = stopListening()

    private fun stopListening() {
        Logger.debug("stopListening")
        listening = false
        fusedClient.removeLocationUpdates(locationCallback)
    }

    fun observeLocation(): Observable<Location> {
        listening = true
        fusedClient.lastLocation.addOnCompleteListener(::onLastLocationTask)

        return locationObservable
            .doOnNext(::logHiddenLocation)
            .doOnSubscribe(::logSubscribe)
    }
}
