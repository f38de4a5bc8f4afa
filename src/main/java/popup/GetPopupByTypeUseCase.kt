package popup

import uk.co.renmerex.coremodule.contentful.GenericPopup

/**
 * The content of the popup of a given type.
 */
interface GetPopupByTypeUseCase {
    fun execute(popupType: PopupType): GenericPopup.DefaultGenericPopup
}
