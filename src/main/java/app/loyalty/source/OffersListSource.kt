package app.loyalty.source

import jd.b_2

interface OffersListSource {
    /**
     * Same signature as OffersSource but a distinct type, so they aren't interchangeable.
     */
    fun execute(): b_2
}
