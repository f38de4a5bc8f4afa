package base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import dagger.android.AndroidInjection

/**
 * Injects the activity's fields before onCreate and applies the theme mode that the screen asks
 * for to the screen's own configuration, so other screens keep theirs; a screen that asks for none
 * follows the system.
 */
abstract class ThemedActivity : AppCompatActivity() {

    enum class ThemeMode { LIGHT, DARK }

    open val themeMode: ThemeMode? get() = null

    override fun attachBaseContext(newBase: Context) {
        val mode = themeMode ?: return super.attachBaseContext(newBase)
        delegate.localNightMode =
            if (mode == ThemeMode.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        val config = Configuration(newBase.resources.configuration)
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            if (mode == ThemeMode.DARK) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
