package contactpreferences

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.ContactPreferences

/**
 * The user's marketing contact preferences, as they change.
 */
interface ContactPreferencesRepository {
    fun execute(): Observable<ContactPreferences>
}
