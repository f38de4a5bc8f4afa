/*
 * Converts domain card data to its cache entity: it copies the id and passes the beans sequence to
 * the injected BeansToStringMapper. It is the reverse of CardEntityToDataMapper, so a round trip
 * depends on the two bean mappers matching.
 */
package app.loyalty.mapper

import mapping.Mapper
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.internationalapp.data.loyalty.cache.model.CardEntity

class CardDataToEntityMapper(
    private val beansToStringMapper: BeansToStringMapper,
) : Mapper<CardData, CardEntity> {
    override fun map(value: CardData): CardEntity {
        return CardEntity(
            id = value.id,
            beansSequence = beansToStringMapper.map(value.beansSequence),
        )
    }
}
