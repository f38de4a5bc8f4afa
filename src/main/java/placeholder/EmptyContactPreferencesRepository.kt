/*
 * Contact preferences repository whose stream completes at once without emitting, so subscribers
 * never receive a preferences value.
 */
package placeholder

import contactpreferences.ContactPreferencesRepository
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.ContactPreferences

class EmptyContactPreferencesRepository : ContactPreferencesRepository {

    override fun execute(): Observable<ContactPreferences> = Observable.empty()
}
