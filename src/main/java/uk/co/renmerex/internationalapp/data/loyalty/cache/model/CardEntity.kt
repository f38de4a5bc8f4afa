package uk.co.renmerex.internationalapp.data.loyalty.cache.model

import androidx.annotation.Keep

@Keep
data class CardEntity(
        val id: String,
        val beansSequence: @JvmSuppressWildcards List<String>
)
