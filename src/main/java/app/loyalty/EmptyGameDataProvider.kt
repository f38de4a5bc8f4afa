/*
 * Game source whose observable completes at once without emitting any list, not even an empty one.
 */
package app.loyalty

import app.loyalty.source.GamesSource
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.GameData

class EmptyGameDataProvider() : GamesSource {
    override fun execute(): Observable<List<GameData>> {
        return Observable.empty()
    }
}
