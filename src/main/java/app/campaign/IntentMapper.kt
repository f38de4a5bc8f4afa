/*
 * Contract that handles an Android Intent and reports completion or failure as a Completable.
 */
package app.campaign

import android.content.Intent
import io.reactivex.Completable

interface IntentMapper {
    fun handleIntent(intent: Intent): Completable
}
