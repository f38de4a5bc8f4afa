/*
 * Exposes the repository's offer stream unchanged as a flow use case.
 */
package app.offers4

import app.offers.ObnoTiaRepository
import app.usecase2.FlowUseCase

class GetObnoTiaUseCase(private val obnoTiaRepo: ObnoTiaRepository) : FlowUseCase {
    override fun execute() = obnoTiaRepo.observeOffers()
}
