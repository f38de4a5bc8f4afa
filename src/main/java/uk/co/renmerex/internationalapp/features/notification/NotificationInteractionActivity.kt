/*
 * A notification tap opens this activity. It passes the intent's custom action code and its
 * parcelable payload to the landing view model, then reacts to whichever routing event the view
 * model emits. A store-screen event rebuilds the splash back stack. Landing data builds a
 * campaign-specific back stack. A plain navigation event just closes the screen. Every path ends
 * with finish(), so the activity never stays on screen.
 */
package uk.co.renmerex.internationalapp.features.notification

import android.os.Bundle
import androidx.activity.viewModels
import dagger.android.support.DaggerAppCompatActivity
import app.events2.EventObserver
import javax.inject.Inject
import campaign.Campaign
import navigation.NavigationIntentFactory
import app.promotion.LandingViewModel
import app.viewmodel.ViewModelFactory

class NotificationInteractionActivity : DaggerAppCompatActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var intentFactory: NavigationIntentFactory

    private val viewModel: LandingViewModel by viewModels { viewModelFactory }


    private fun startMappedIntent(campaign: Campaign) {
        // startActivities launches the whole returned intent array as one back stack, with the
        // last intent on top.
        startActivities(intentFactory.notificationIntents(this, campaign))
    }

    private fun startFallbackIntent() {
        startActivities(intentFactory.splashIntents(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras may be null when the intent lacks them, and the view model receives them
        // unchanged.
        viewModel.onScreenRouting(
            intent.getStringExtra("customActionCode"),
            intent.getParcelableExtra("NOTIFICATION_PENDING_INTENT_DATA")
        )

        viewModel.storeScreen.observe(this, EventObserver {
            startFallbackIntent()
            finish()
        })

        viewModel.landingData.observe(this, EventObserver{
            startMappedIntent(it)
            finish()
        })

        viewModel.navigationEvent.observe(this, EventObserver {
            finish()
        })
    }
}
