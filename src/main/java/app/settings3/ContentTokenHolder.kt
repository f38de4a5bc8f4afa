package app.settings3

import uk.co.renmerex.coremodule.api.model.Token

/** Holds the current content token. */
interface ContentTokenHolder {
    /**
     * Nullable, so readers must handle the case where no token is held.
     */
    fun getContentToken(): Token.ContentToken?
    fun setContentToken(token: Token.ContentToken?)
    fun clear()
}
