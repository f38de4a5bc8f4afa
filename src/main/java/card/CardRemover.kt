package card

import jd.b_2

interface CardRemover {
    /**
     * execute takes no arguments, so implementations decide which card to remove.
     */
    fun execute(): b_2
}
