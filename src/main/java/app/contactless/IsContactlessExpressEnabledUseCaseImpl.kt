package app.contactless

import app.callbacks.Condition

/**
 * Whether contactless express replaces the pay screen: this app has neither, so it never does.
 */
class IsContactlessExpressEnabledUseCaseImpl : Condition {
    override fun execute(): Boolean = false
}
