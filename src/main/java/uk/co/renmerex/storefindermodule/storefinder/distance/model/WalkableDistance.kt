package uk.co.renmerex.storefindermodule.storefinder.distance.model

import java.time.Duration

/** A distance on foot: the time it takes and the distance as shown. */
data class WalkableDistance(val walkingTime: Duration, val formattedDistance: String)
