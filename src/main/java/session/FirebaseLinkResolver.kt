/*
 * Resolves an Intent's Firebase dynamic link and hands its Uri to the DeeplinkHandler; each
 * subscription starts a new lookup.
 */
package session

import android.content.Intent
import app.campaign.IntentMapper
import deeplink.DeeplinkHandler
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.Completable
import logging.Logger

class FirebaseLinkResolver(private val linkParamsHandler: DeeplinkHandler) : IntentMapper {
    override fun handleIntent(intent: Intent): Completable {
        return Completable.create { emitter ->
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener { l ->
                        l?.link?.run(linkParamsHandler::handleDeeplink) ?: Logger.log("Dynamic link is null")
                        // Completes even when no link was found, so only a failed lookup ends in
                        // an error.
                        emitter.onComplete()
                    }
                    .addOnFailureListener(emitter::onError)
        }
    }
}
