/*
 * Popup lookup where every call throws IllegalStateException through Kotlin's error(), so no
 * default popup can ever be returned here.
 */
package placeholder

import popup.GetPopupByTypeUseCase as GetDefaultGenericPopupUseCase
import popup.PopupType
import uk.co.renmerex.coremodule.contentful.GenericPopup

class UnsupportedDefaultPopupUseCase : GetDefaultGenericPopupUseCase {

    override fun execute(popupType: PopupType): GenericPopup.DefaultGenericPopup = error(
        "GetDefaultGenericPopupUseCase is not yet supported on the International app"
    )
}
