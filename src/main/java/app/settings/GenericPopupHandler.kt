package app.settings

import androidx.fragment.app.FragmentManager
import app.state2.PopupPresenter
import uk.co.renmerex.coremodule.contentful.GenericPopup

/**
 * A no-op presenter, so callers can request popups and nothing appears.
 */
class GenericPopupHandler() : PopupPresenter {

    // Popups are not shown in this app.
    override fun show(fragmentManager: FragmentManager, genericPopup: GenericPopup) {
    }
}
