package requester

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garletra.india.R
import permissions.PermissionRequester

/**
 * Adding the loyalty card to Google Wallet. The card can be added when the Wallet app is installed;
 * the flow opens it and reports back to the activity under [REQUEST_CODE].
 */
class PermissionRequesterImpl : PermissionRequester {

    override fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        callback(walletIntent(context).resolveActivity(context.packageManager) != null)
    }

    override fun launchPermissionFlow(activity: Activity) {
        activity.startActivityForResult(walletIntent(activity), REQUEST_CODE)
    }

    private fun walletIntent(context: Context) =
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.gsl_google_pay_app_uri)))
            .setPackage(WALLET_PACKAGE)

    companion object {
        /** The request code QRCodeActivity.onActivityResult reads the flow's result under. */
        const val REQUEST_CODE = 2000
        private const val WALLET_PACKAGE = "com.google.android.apps.walletnfcrel"
    }
}
