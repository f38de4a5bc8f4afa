/*
 * Tests the status pair from StoreAvailabilityMapper, a CollectionStatus with its label, for each
 * selection tab. The clock is fixed on a Wednesday in UTC, and stores carry Wednesday hours of
 * 07:00 to 19:00 and different Thursday hours, so a label of 07:00 - 19:00 shows that today's
 * hours were chosen. A closed store is reported before the collect check and a store not accepting
 * collect after it, while an open store that accepts collect gets its hours.
 */
package app.storefinder2

import androidx.test.core.app.ApplicationProvider
import app.di.context.ResourceStrings
import app.store.StoreDetails
import app.storemap.CollectionStatus
import datetime.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.StoreType
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreAvailabilityMapperTest {

    /** A Wednesday. */
    private val clock = object : Clock {
        // Mid-morning UTC, inside the Wednesday opening hours the stores carry.
        private val now = ZonedDateTime.of(2024, 5, 15, 10, 0, 0, 0, ZoneOffset.UTC)
        override fun nowMillis() = now.toInstant().toEpochMilli()
        override fun now() = now
        // Converts in UTC like now, so timestamps map to the same wall-clock day.
        override fun fromEpochMillis(epochMillis: Long) = ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC)
        override fun today(): LocalDate = now.toLocalDate()
        override fun instant(): Instant = now.toInstant()
    }
    private val mapper = StoreAvailabilityMapper(
        ResourceStrings(ApplicationProvider.getApplicationContext()),
        OperatingHoursFormatter(clock)
    )

    /**
     * Only the open and accept-collect flags vary between cases; the second OperatingHours is left
     * empty.
     */
    private fun store(isOpen: Boolean, isAcceptingCollect: Boolean) = StoreDetails(
        emptyList(), OperatingHours(openWed = "07:00", closeWed = "19:00", openThu = "08:00", closeThu = "18:00"), null,
        51.5, -0.12, isAcceptingCollect, true, false, false, isOpen, StoreAddress("1 High Street"), "High Street",
        "12345678", OperatingHours(), StoreType("Store", 0), ""
    )

    @Test
    fun statusFollowsOpeningThenCollectThenTodaysHours() {
        // Closed takes precedence even though collect is also off, so the label is Closed rather
        // than the collect message.
        assertEquals(CollectionStatus.CLOSED_OR_NO_COLLECT to "Closed", mapper.getStatus(store(isOpen = false, isAcceptingCollect = false), SelectionType.COLLECT_ONLY))
        // The CSD_ONLY tab still gets the collect-unavailable label when collect is off.
        assertEquals(CollectionStatus.CLOSED_OR_NO_COLLECT to "Click & Collect unavailable", mapper.getStatus(store(isOpen = true, isAcceptingCollect = false), SelectionType.CSD_ONLY))
        assertEquals(CollectionStatus.COLLECT_AVAILABLE to "07:00 - 19:00", mapper.getStatus(store(isOpen = true, isAcceptingCollect = true), SelectionType.COLLECT_ONLY))
    }

    @Test
    fun kerbsideTabUsesKerbsideStatusesAndAllTabHasNone() {
        // On the kerbside tab a closed store maps to KERBSIDE_CLOSED; only the status is checked,
        // not the label.
        assertEquals(CollectionStatus.KERBSIDE_CLOSED, mapper.getStatus(store(isOpen = false, isAcceptingCollect = true), SelectionType.KERBSIDE_ONLY)?.first)
        assertEquals(CollectionStatus.KERBSIDE_AVAILABLE to "07:00 - 19:00", mapper.getStatus(store(isOpen = true, isAcceptingCollect = true), SelectionType.KERBSIDE_ONLY))
        // The ALL tab gets no status, so getStatus returns null.
        assertNull(mapper.getStatus(store(isOpen = true, isAcceptingCollect = true), SelectionType.ALL))
    }
}
