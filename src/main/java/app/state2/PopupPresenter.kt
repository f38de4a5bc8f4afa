package app.state2

import androidx.fragment.app.w_2
import uk.co.renmerex.coremodule.contentful.GenericPopup

interface PopupPresenter {
    /**
     * Takes both the host to show in and the popup content.
     */
    fun show(fragmentHost: w_2, popup: GenericPopup)
}
