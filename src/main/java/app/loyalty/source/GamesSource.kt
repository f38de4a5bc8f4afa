package app.loyalty.source

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GamesSource {
    /**
     * The game list comes as an Observable; GamesFlowSource gives it as a Single.
     */
    fun execute(): Observable<List<GameData>>
}
