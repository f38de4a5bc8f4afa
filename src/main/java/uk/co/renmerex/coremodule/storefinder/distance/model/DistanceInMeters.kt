/*
 * Wraps a distance in metres and derives kilometres, miles, a walking time and a
 * fastest-to-slowest driving time range from it. Instances are ordered by their raw value, and
 * that single double is all that travels through a Parcel.
 */
package uk.co.renmerex.coremodule.storefinder.distance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration

@Keep
data class DistanceInMeters(val value: Double) : Parcelable,
    Comparable<DistanceInMeters> {

    fun getDistanceInKilometres(): Double {
        return value / 1000
    }

    /**
     * @return distance in miles
     */
    fun getDistanceInMiles(): Double {
        return value / 1609.34
    }

    /**
     * First is the time at 60 mph and second at 30 mph, so first is always the shorter. 1609.34 m
     * is one mile, which gives 60 s and 120 s.
     */
    fun getDrivingTimeInterval(): Pair<Duration, Duration> {
        val miles = getDistanceInMiles()
        val timeIfDrivingAt60MilesPerHour = getDurationFromMilesAndSpeed(miles, 60.0)
        val timeIfDrivingAt30MilesPerHour = getDurationFromMilesAndSpeed(miles, 30.0)
        return Pair(timeIfDrivingAt60MilesPerHour, timeIfDrivingAt30MilesPerHour)
    }

    fun getWalkingTime(): Duration {
        // Seconds come from metres divided by 1.34112 with the fraction truncated, so 1000 m gives
        // 745 s.
        return Duration.ofSeconds((value / 1.34112).toLong())
    }

    private fun getDurationFromMilesAndSpeed(miles: Double, speed: Double): Duration {
        // Miles divided by speed gives hours, and times 3600 gives seconds. toLong drops any
        // fraction, so 0.5 miles at 60 gives 30 s.
        return Duration.ofSeconds((miles / speed * 3600).toLong())
    }

    override fun compareTo(other: DistanceInMeters): Int {
        return when {
            value == other.value -> 0
            value < other.value -> -1
            else -> 1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistanceInMeters> =
            object : Parcelable.Creator<DistanceInMeters> {
                override fun createFromParcel(parcel: Parcel): DistanceInMeters {
                    return DistanceInMeters(parcel.readDouble())
                }

                override fun newArray(size: Int): Array<DistanceInMeters?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
