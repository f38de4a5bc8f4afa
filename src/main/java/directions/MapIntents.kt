package directions

import android.content.Intent
import android.net.Uri

/** An intent for a maps app showing the store at its coordinates, labelled with its address and post code. */
fun buildMapIntent(latitude: String, longitude: String, postCode: String, storeAddress: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=" + Uri.encode("$latitude,$longitude($storeAddress $postCode)")))
