package app.loyalty.source

import jd.b_2

interface OffersSource {
    /**
     * Returns b_2 with no argument; OffersListSource has the same shape.
     */
    fun execute(): b_2
}
