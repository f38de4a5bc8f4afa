package rewards

import kotlinx.coroutines.flow.Flow

/**
 * The number of rewards the account holds, as it changes.
 */
interface RewardCountFlowUseCase {
    fun execute(): Flow<Int>
}
