/*
 * Declares a use case with no input that returns a Flow of ObnoTia values.
 */
package app.usecase2

import app.offers.ObnoTia
import kotlinx.coroutines.flow.Flow

interface FlowUseCase {
    fun execute(): Flow<ObnoTia>
}
