package app.loyalty.source

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GamesFlowSource {
    /**
     * Same list of GameData as GamesSource, as a Single instead of an Observable.
     */
    fun execute(): Single<List<GameData>>
}
