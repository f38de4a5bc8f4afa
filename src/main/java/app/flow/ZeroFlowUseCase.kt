/*
 * A reward count source whose flow emits a single 0 and then completes.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import rewards.RewardCountFlowUseCase

class ZeroFlowUseCase : RewardCountFlowUseCase {
    override fun execute(): Flow<Int> {
        return flowOf(0)
    }
}
