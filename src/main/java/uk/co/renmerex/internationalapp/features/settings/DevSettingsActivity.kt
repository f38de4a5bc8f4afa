/*
 * Shows the developer settings Compose screen in an activity that always uses the light theme. A
 * toast observer shows each message the view model emits for a short time. Callers build the
 * launch intent with the companion's createIntent.
 */
package uk.co.renmerex.internationalapp.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.ThemedActivity
import app.devsettings2.DashboardViewModel
import app.devsettings2.DevSettingsScreen
import app.events2.EventObserver
import javax.inject.Inject
import app.viewmodel.ViewModelFactory

class DevSettingsActivity : ThemedActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    /**
     * viewModels creates this instance lazily through the injected factory. The Compose screen and
     * the toast observer share the same instance.
     */
    private val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    override val themeMode get() = ThemedActivity.ThemeMode.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DevSettingsScreen(viewModel)
        }

        viewModel.toasts.observe(this, EventObserver {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

    companion object Launcher {

        fun createIntent(context: Context) = Intent(context, DevSettingsActivity::class.java)
    }
}
