/*
 * An offer counts as location-valid when flagged so or when no channel is selected.
 */
package app.offers4

import app.offers.Channel

class LocationValidityChecker {

    fun isValidForLocation(validInLocation: Boolean, selectedChannels: Set<Channel>): Boolean {
        return validInLocation || selectedChannels.isEmpty()
    }
}
