/*
 * Shows a GenericPopup through the FragmentManager passed on each call.
 */
package app.state2

import androidx.fragment.app.FragmentManager
import uk.co.renmerex.coremodule.contentful.GenericPopup

interface PopupPresenter {
    fun show(fragmentHost: FragmentManager, popup: GenericPopup)
}
