package app.network.session

import androidx.annotation.StringRes

/**
 * An error shown to the user as a dialog: its title, its message and its button text.
 */
data class GlobalError(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val buttonText: Int
)
