/*
 * Decides where a tapped promotion leads and publishes the choice as one-shot events: the
 * landing-image code exposes the bundled campaign, and other codes first record a pending store
 * route.
 */
package app.promotion

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import campaign.Campaign
import app.events2.Event
import logging.Logger

class LandingViewModel(private val storeScreenRoutingAsDeeplinkUseCase: StoreScreenRouter) : ViewModel() {
    private val mutableStoreScreen = MutableLiveData<Event<Unit>>()
    val storeScreen: LiveData<Event<Unit>> = mutableStoreScreen

    private val mutableNavigationEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent: LiveData<Event<Unit>> = mutableNavigationEvent

    private val mutableLandingData = MutableLiveData<Event<Campaign>>()
    val landingData: LiveData<Event<Campaign>> = mutableLandingData

    private fun parseLandingData(data: Any?): Campaign? {
        // A non-Bundle argument and a missing entry both give null.
        return (data as? Bundle)?.getParcelable("EXTRA_NOTIFICATION_LANDING_DATA")
    }

    fun onScreenRouting(screenRoutingCode: String?, data: Any?) {
        if (screenRoutingCode == "LANDING_IMG") {
            val landingData = parseLandingData(data)
            if (landingData != null) {
                mutableLandingData.postValue(Event(landingData))
            } else {
                // Without campaign data the landing cannot be shown, so a plain navigation event
                // is posted instead.
                mutableNavigationEvent.postValue(Event(Unit))
                Logger.w("data are expected when screenRoutingCode is [LANDING_IMG]")
            }
        } else {
            // A null code stores no route but still posts the store-screen event.
            screenRoutingCode?.let(storeScreenRoutingAsDeeplinkUseCase::storeRoute)
            mutableStoreScreen.postValue(Event(Unit))
        }

    }
}
