/*
 * Rebuilds domain CardData from a cached CardEntity: it copies the id unchanged and converts the
 * beans sequence with the injected StringToBeansMapper, mirroring CardDataToEntityMapper.
 */
package app.loyalty.mapper

import mapping.Mapper
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

class CardEntityToDataMapper(
    private val stringToBeansMapper: StringToBeansMapper,
) : Mapper<CardEntity, CardData> {
    override fun map(value: CardEntity) =
        CardData(
            id = value.id,
            beansSequence = stringToBeansMapper.map(value.beansSequence),
        )
}
