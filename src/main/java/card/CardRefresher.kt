package card

import jd.b_2

interface CardRefresher {
    /**
     * execute takes no arguments, so implementations decide which card to refresh.
     */
    fun execute(): b_2
}
