package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import dagger.android.AndroidInjection

/**
 * Injects the activity's fields before onCreate and applies the theme mode that the screen asks
 * for; a screen that asks for none follows the system.
 */
abstract class ThemedActivity : AppCompatActivity() {

    enum class ThemeMode { LIGHT, DARK }

    open val themeMode: ThemeMode? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        themeMode?.let {
            delegate.localNightMode =
                if (it == ThemeMode.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
    }
}
