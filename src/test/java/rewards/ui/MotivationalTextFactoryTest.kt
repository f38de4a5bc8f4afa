/*
 * Checks buildDisplay against a header with a threshold of 10. A reward count of one or more gives
 * only the button text, singular or plural, whatever the beans count.
 */
package rewards.ui

import androidx.test.core.app.ApplicationProvider
import app.di.context.ResourceStrings
import app.resource.ids.LabelIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.ui.MotivationalTextFactory.ButtonAndMotivationalText
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

@RunWith(RobolectricTestRunner::class)
class MotivationalTextFactoryTest {

    @Test
    fun rewardsShowTheirCountElseTheLineForTheBeansCollected() {
        val factory = MotivationalTextFactory(ResourceStrings(ApplicationProvider.getApplicationContext()))
        val header = MotivationalHeader(10, "Collect more", LabelIds.nextFreeDrinkText)

        assertEquals(ButtonAndMotivationalText("1 reward", null), factory.buildDisplay(1, 9, header))
        assertEquals(ButtonAndMotivationalText("3 rewards", null), factory.buildDisplay(3, 0, header))
        // With no rewards the line depends on the beans: 8 gives the header's text, 9 (one short
        // of 10) gives the free-drink text, and 10 gives no text at all.
        assertEquals(ButtonAndMotivationalText(null, "Collect more"), factory.buildDisplay(0, 8, header))
        assertEquals(ButtonAndMotivationalText(null, "Your next drink is free!"), factory.buildDisplay(0, 9, header))
        assertEquals(ButtonAndMotivationalText(null, null), factory.buildDisplay(0, 10, header))
    }
}
