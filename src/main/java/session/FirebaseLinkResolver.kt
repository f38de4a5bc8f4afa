package session

import android.content.Intent
import app.campaign.IntentMapper
import deeplink.DeeplinkHandler
import ea.a_2
import jd.b_2
import logging.Logger

class FirebaseLinkResolver(private val linkParamsHandler: DeeplinkHandler) : IntentMapper {
    override fun handleIntent(intent: Intent): b_2 {
        return b_2.e { emitter ->
            a_2.b().a(intent)
                    .g { l ->
                        l?.a()?.run(linkParamsHandler::handleDeeplink) ?: Logger.log("Dynamic link is null")
                        // This runs whether or not a link was found; a null link is only logged.
                        emitter.a()
                    }
                    .e(emitter::onError)
        }
    }
}
