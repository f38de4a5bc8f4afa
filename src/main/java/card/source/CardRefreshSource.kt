package card.source

import app.rewards3.PelreMexRepository
import app.settings3.StringSetting
import card.CardRefresher
import io.reactivex.rxjava3.core.Completable

/**
 * Fetches the signed-in account's card when none is cached or the cached one has expired.
 */
class CardRefreshSource(
    private val pelreMexRepository: PelreMexRepository,
    private val cardNumberSetting: StringSetting,
) : CardRefresher {
    override fun execute(): Completable = Completable.fromPublisher(
        pelreMexRepository.refreshCard(cardNumberSetting.value.orEmpty()).toFlowable<Unit>()
    )
}
