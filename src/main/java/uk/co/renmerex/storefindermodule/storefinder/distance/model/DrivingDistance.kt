package uk.co.renmerex.storefindermodule.storefinder.distance.model

import java.time.Duration

/** A distance by car: the shortest and longest time it takes, and the distance as shown. */
data class DrivingDistance(val drivingInterval: Pair<Duration, Duration>, val formattedDistance: String)
