/*
 * Maps each store collection status to the colour and drawable resources used to draw its time and
 * travel-time details, and to whether the entry can be tapped.
 */
package app.storemap

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import resources.Colours
import resources.Images

enum class CollectionStatus(
    @ColorRes val timeColourRes: Int,
    @DrawableRes val timeImage: Int,
    @ColorRes val detailsColourRes: Int,
    @DrawableRes val travelTimeImage: Int,
    @DrawableRes val greenTickMark: Int,
    val isClickable: Boolean
) {
    /**
     * Both closed states share the unavailable colours and the closed time icon and differ only in
     * the travel-time image; all four statuses use the same tick image.
     */
    CLOSED_OR_NO_COLLECT(
        Colours.unavailableTime,
        Images.closedTimeIcon,
        Colours.unavailableDetails,
        Images.closedTravelTime,
        Images.greenTick,
        false
    ),
    /**
     * Only the two available states are clickable, and they use the available colour for both the
     * time and the details.
     */
    COLLECT_AVAILABLE(
        Colours.available,
        Images.availableTimeIcon,
        Colours.available,
        Images.collectTravelTime,
        Images.greenTick,
        true
    ),
    KERBSIDE_CLOSED(
        Colours.unavailableTime,
        Images.closedTimeIcon,
        Colours.unavailableDetails,
        Images.kerbsideClosedTravelTime,
        Images.greenTick,
        false
    ),
    KERBSIDE_AVAILABLE(
        Colours.available,
        Images.availableTimeIcon,
        Colours.available,
        Images.kerbsideTravelTime,
        Images.greenTick,
        true
    )
}
