package app.network.session

import android.content.Context
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

/**
 * Shows a GlobalError as a dialog with one button that closes it.
 */
class GlobalErrorDisplayManager @Inject constructor() : GlobalErrorDisplayHelper {
    override fun show(context: Context, error: GlobalError) {
        AlertDialog.Builder(context)
            .setTitle(error.title)
            .setMessage(error.message)
            .setPositiveButton(error.buttonText, null)
            .show()
    }
}
