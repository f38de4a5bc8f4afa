package app.loyalty.refresh

import app.rewards3.PelreMexRepository
import app.settings3.StringSetting
import card.CardRemover
import io.reactivex.rxjava3.core.Completable

/**
 * Fetches the signed-in account's card again, whatever the age of the cached one.
 */
class ForceRefreshCardUseCaseImpl(
    private val pelreMexRepository: PelreMexRepository,
    private val cardNumberSetting: StringSetting,
) : CardRemover {
    override fun execute(): Completable = Completable.fromPublisher(
        pelreMexRepository.addCard(cardNumberSetting.value.orEmpty()).toFlowable<Unit>()
    )
}
