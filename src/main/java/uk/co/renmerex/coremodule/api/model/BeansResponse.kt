package uk.co.renmerex.coremodule.api.model

/**
 * An account answer that carries the sequence of beans on the loyalty card.
 */
interface BeansResponse {
    val beansSequence: List<String>?
}
